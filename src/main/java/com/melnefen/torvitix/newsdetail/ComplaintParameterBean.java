/*
 * Serializable bean reused for several lookup lists, such as areas with nested city lists, cities,
 * and complaint types. getID and getName each return the first field that is set, in a fixed
 * order, so one bean type can hold any of those shapes. setID and setName write fields that are
 * read only when every preferred field is empty.
 */
package com.melnefen.torvitix.newsdetail;

import java.io.Serializable;
import java.util.List;

public class ComplaintParameterBean implements Serializable
{
    private String aid;

    private String cid;
    /**
     * The value -1 means "not set", so getID skips it.
     */
    private int id = -1;
    private int ID;
    private String Name;
    private String areaname;

    private String code;
    private String name;

    private String ptypename;
    private int ptypeid = -1;

    private List<ComplaintParameterBean> city;
    private String cityname;

    public List<ComplaintParameterBean> getCity()
    {
        return city;
    }

    public void setCity(List<ComplaintParameterBean> city)
    {
        this.city = city;
    }

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    /**
     * Checks aid, cid, ptypeid, id and code in that order, then falls back to ID. For example,
     * with aid empty and cid "12", it returns 12 even if id is 5. Integer.valueOf throws
     * NumberFormatException on a non-numeric string.
     */
    public int getID()
    {
        if (!StringUtil.isEmptyString(aid))
        {
            return Integer.valueOf(aid);
        }

        if (!StringUtil.isEmptyString(cid))
        {
            return Integer.valueOf(cid);
        }

        if (ptypeid != -1)
        {
            return ptypeid;
        }
        if (id != -1)
        {
            return id;
        }


        if (!StringUtil.isEmptyString(code))
        {
            return Integer.valueOf(code);
        }


        return ID;
    }

    public void setID(int ID)
    {
        this.ID = ID;
    }

    /**
     * Returns the first non-empty value of areaname, cityname, ptypename or name, passed through
     * AppconfigBase.base64Totring; Name is returned as stored.
     */
    public String getName()
    {
        if (!StringUtil.isEmptyString(areaname))
        {
            return AppconfigBase.base64Totring(areaname);
        }


        if (!StringUtil.isEmptyString(cityname))
        {
            return AppconfigBase.base64Totring(cityname);
        }

        if (!StringUtil.isEmptyString(ptypename))
        {
            return AppconfigBase.base64Totring(ptypename);
        }

        if (!StringUtil.isEmptyString(name))
        {
            return AppconfigBase.base64Totring(name);
        }

        return Name;
    }

    public void setName(String name)
    {
        Name = name;
    }
}
