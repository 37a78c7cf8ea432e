package com.torsadex.familyeducation.response;

import com.torsadex.widgetadapter.bean.TorsaDexBaseItemBean;

/**
 * 发现页的一个模块
 */
public class GetStudyListResponse extends TorsaDexBaseItemBean {
}
