package com.pribevan.xsb_main;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * The build's run listener (pom.xml, surefire): names each test as it begins, so that the
 * replacement backend (StubServer.shared) gives it the seeded data, not what earlier tests stored.
 */
public class SeededBackendPerTest extends RunListener {
    private int started;

    @Override
    public void testStarted(Description description) {
        System.setProperty("stub.server.test", ++started + " " + description.getDisplayName());
    }
}
