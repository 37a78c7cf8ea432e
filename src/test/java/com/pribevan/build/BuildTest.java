/*
 * Checks that two modules' R classes share one resource table: app_name has the same id in
 * xsb_main and xsb_news and resolves to one string.
 */
package com.pribevan.build;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuildTest {
    @Test
    public void resourcesComeFromTheOneAaptRun() {
        assertEquals(com.pribevan.xsb_main.R.string.app_name, com.pribevan.xsb_news.R.string.app_name);
        assertEquals("新闻", RuntimeEnvironment.getApplication().getString(com.pribevan.xsb_news.R.string.app_name));
    }
}
