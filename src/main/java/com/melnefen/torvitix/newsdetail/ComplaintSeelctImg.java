/*
 * Plain holder that pairs an image string with an ext string, each with a getter and a setter.
 */
package com.melnefen.torvitix.newsdetail;

public class ComplaintSeelctImg
{
    private String ext;
    private String image;


    public String getExt()
    {
        return ext;
    }

    public void setExt(String ext)
    {
        this.ext = ext;
    }


    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

}
