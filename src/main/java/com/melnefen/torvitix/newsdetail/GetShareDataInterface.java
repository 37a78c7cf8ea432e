/*
 * Callbacks receiving share page, logo, link, description and title strings, plus share triggers
 * with or without explicit title, intro, image URL and link.
 */
package com.melnefen.torvitix.newsdetail;

public interface GetShareDataInterface
{
    public void share();
    public String getInfo();
    public void OnGetSharePage(String string);
    public void OnGetShareLogo(String string);
    public void OnGetShareLink(String string);
    public void OnGetShareDescription(String string);
    public void OnGetShareTitle(String string);
    
    public void share(String title, String intro, String imgUrl, String url);
    
}
