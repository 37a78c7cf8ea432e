/*
 * Models a paged list of the user's courses. The response carries a Paging block with offset,
 * limit and total, and a data list typed to GridItemData. The nested Courses type describes one
 * course with its course set, task counts, progress and sale spec; Courses and CourseSet have
 * getters and setters. Many values the sample sends as numbers are held as strings, so callers
 * must parse them. Like the classes response, it does not extend BaseResponse.
 */
package com.pribevan.xsb_mine.response;

import com.torsadex.widgetadapter.bean.GridItemData;

import java.util.List;

public class MineMyCoursesListResponse{

    /**
     * paging : {"offset":1,"limit":1,"total":10}
     * data : [{"id":"33","courseSetTitle":"tesss","specsId":"26","goodsId":"24","title":"2222","courseSet":{"id":"33","title":"tesss","type":"reading","subtitle":"","summary":"sdvsdf","status":"closed","cover":null,"maxCoursePrice":"0.00","minCoursePrice":"0.00","maxCoursePrice2":{"amount":0,"currency":""},"minCoursePrice2":{"amount":0,"currency":""},"goodsId":"28","productId":"11","defaultCourseId":"60","studentNum":"0"},"compulsoryTaskNum":4,"publishedTaskNum":4,"learnedNum":1,"learnedCompulsoryTaskNum":3,"progress":{"total":"4","finishedCount":1,"percent":25,"decimal":0.25},"spec":{"id":"26","seq":"33","goodsId":"24","title":"原价9.00元，活动价9.00元","status":"OPENED","price":"9.00","coinPrice":"0.00","images":[],"maxJoinNum":"2147483647","services":[],"usageStartTime":"1970-01-01 00:00:00","usageEndTime":"2099-01-01 00:00:00","usageMode":"DATETIME","usageDays":"0","buyableStartTime":"1970-01-01 00:00:00","buyableEndTime":"2099-01-01 00:00:00","buyableMode":"DATETIME","targetId":"28","createdTime":"1547078500","updatedTime":"1548577286"}}]
     */

    private Paging paging;
    /**
     * As in the classes response, items are GridItemData rather than the Courses type below.
     */
    private List<GridItemData> data;

    public List<GridItemData> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

    public void setPaging(Paging paging) {
        this.paging = paging;
    }

    /**
     * Unlike the classes Paging, this one has accessors. The values are Integer, so each getter
     * returns null for a field never set, and unboxing that null into an int throws
     * NullPointerException.
     */
    public static class Paging {
        /**
         * offset : 1
         * limit : 1
         * total : 10
         */

        private Integer offset;
        private Integer limit;
        private Integer total;

        public Integer getLimit() {
            return limit;
        }

        public Integer getOffset() {
            return offset;
        }

        public Integer getTotal() {
            return total;
        }

        public void setLimit(Integer limit) {
            this.limit = limit;
        }

        public void setOffset(Integer offset) {
            this.offset = offset;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }
    }

    /**
     * One course entry, shaped like the sample above. courseSetTitle carries the same text as
     * courseSet.title there ("tesss"), and the task counts are strings though the sample sends
     * numbers.
     */
    public static class Courses {

        /**
         * id : 33
         * courseSetTitle : tesss
         * specsId : 26
         * goodsId : 24
         * title : 2222
         * courseSet : {"id":"33","title":"tesss","type":"reading","subtitle":"","summary":"sdvsdf","status":"closed","cover":null,"maxCoursePrice":"0.00","minCoursePrice":"0.00","maxCoursePrice2":{"amount":0,"currency":""},"minCoursePrice2":{"amount":0,"currency":""},"goodsId":"28","productId":"11","defaultCourseId":"60","studentNum":"0"}
         * compulsoryTaskNum : 4
         * publishedTaskNum : 4
         * learnedNum : 1
         * learnedCompulsoryTaskNum : 3
         * progress : {"total":"4","finishedCount":1,"percent":25,"decimal":0.25}
         * spec : {"id":"26","seq":"33","goodsId":"24","title":"原价9.00元，活动价9.00元","status":"OPENED","price":"9.00","coinPrice":"0.00","images":[],"maxJoinNum":"2147483647","services":[],"usageStartTime":"1970-01-01 00:00:00","usageEndTime":"2099-01-01 00:00:00","usageMode":"DATETIME","usageDays":"0","buyableStartTime":"1970-01-01 00:00:00","buyableEndTime":"2099-01-01 00:00:00","buyableMode":"DATETIME","targetId":"28","createdTime":"1547078500","updatedTime":"1548577286"}
         */

        private String id;
        private String courseSetTitle;
        private String specsId;
        private String goodsId;
        private String title;
        private CourseSet courseSet;
        /**
         * Task counts are text and must be parsed before any sum. For example, the sample's
         * learnedCompulsoryTaskNum "3" against compulsoryTaskNum "4" means 3 of 4 compulsory
         * tasks.
         */
        private String compulsoryTaskNum;
        private String publishedTaskNum;
        private String learnedNum;
        private String learnedCompulsoryTaskNum;
        /**
         * Progress comes from the server already worked out; nothing in Courses derives it from
         * the task counts above.
         */
        private Progress progress;
        /**
         * This is Courses.Spec, a separate type from the classes response's Spec, with images held
         * as a list.
         */
        private Spec spec;

        public String getCompulsoryTaskNum() {
            return compulsoryTaskNum;
        }

        public CourseSet getCourseSet() {
            return courseSet;
        }

        public String getCourseSetTitle() {
            return courseSetTitle;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getLearnedCompulsoryTaskNum() {
            return learnedCompulsoryTaskNum;
        }

        public String getLearnedNum() {
            return learnedNum;
        }

        public Progress getProgress() {
            return progress;
        }

        public String getPublishedTaskNum() {
            return publishedTaskNum;
        }

        public Spec getSpec() {
            return spec;
        }

        public String getSpecsId() {
            return specsId;
        }

        public String getTitle() {
            return title;
        }

        public void setCompulsoryTaskNum(String compulsoryTaskNum) {
            this.compulsoryTaskNum = compulsoryTaskNum;
        }

        public void setCourseSet(CourseSet courseSet) {
            this.courseSet = courseSet;
        }

        public void setCourseSetTitle(String courseSetTitle) {
            this.courseSetTitle = courseSetTitle;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLearnedCompulsoryTaskNum(String learnedCompulsoryTaskNum) {
            this.learnedCompulsoryTaskNum = learnedCompulsoryTaskNum;
        }

        public void setLearnedNum(String learnedNum) {
            this.learnedNum = learnedNum;
        }

        public void setProgress(Progress progress) {
            this.progress = progress;
        }

        public void setPublishedTaskNum(String publishedTaskNum) {
            this.publishedTaskNum = publishedTaskNum;
        }

        public void setSpec(Spec spec) {
            this.spec = spec;
        }

        public void setSpecsId(String specsId) {
            this.specsId = specsId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * The course set this course belongs to. Its prices come both as plain strings and as
         * amount/currency pairs, and discount and discountType are fields the sample does not
         * include.
         */
        public static class CourseSet {
            /**
             * id : 33
             * title : tesss
             * type : reading
             * subtitle :
             * summary : sdvsdf
             * status : closed
             * cover : null
             * maxCoursePrice : 0.00
             * minCoursePrice : 0.00
             * maxCoursePrice2 : {"amount":0,"currency":""}
             * minCoursePrice2 : {"amount":0,"currency":""}
             * goodsId : 28
             * productId : 11
             * defaultCourseId : 60
             * studentNum : 0
             */

            private String id;
            private String title;
            private String type;
            private String subtitle;
            private String summary;
            private String status;
            /**
             * This is CourseSet's own nested Cover type. The sample sends null, so getCover can
             * return null.
             */
            private Cover cover;
            /**
             * The max and min prices as text such as "0.00"; maxCoursePrice2 and minCoursePrice2
             * repeat them as amount and currency pairs.
             */
            private String maxCoursePrice;
            private String minCoursePrice;
            private MaxCoursePrice2 maxCoursePrice2;
            private MinCoursePrice2 minCoursePrice2;
            private String goodsId;
            private String productId;
            private String defaultCourseId;
            private String studentNum;
            /**
             * Missing from the sample, so both stay null when the server leaves them out.
             */
            private String discount;
            private String discountType;

            public Cover getCover() {
                return cover;
            }

            public String getDefaultCourseId() {
                return defaultCourseId;
            }

            public String getDiscount() {
                return discount;
            }

            public String getDiscountType() {
                return discountType;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getId() {
                return id;
            }

            public String getMaxCoursePrice() {
                return maxCoursePrice;
            }

            public MaxCoursePrice2 getMaxCoursePrice2() {
                return maxCoursePrice2;
            }

            public String getMinCoursePrice() {
                return minCoursePrice;
            }

            public MinCoursePrice2 getMinCoursePrice2() {
                return minCoursePrice2;
            }

            public String getProductId() {
                return productId;
            }

            public String getStatus() {
                return status;
            }

            public String getStudentNum() {
                return studentNum;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getSummary() {
                return summary;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setCover(Cover cover) {
                this.cover = cover;
            }

            public void setDefaultCourseId(String defaultCourseId) {
                this.defaultCourseId = defaultCourseId;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setDiscountType(String discountType) {
                this.discountType = discountType;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMaxCoursePrice(String maxCoursePrice) {
                this.maxCoursePrice = maxCoursePrice;
            }

            public void setMaxCoursePrice2(MaxCoursePrice2 maxCoursePrice2) {
                this.maxCoursePrice2 = maxCoursePrice2;
            }

            public void setMinCoursePrice(String minCoursePrice) {
                this.minCoursePrice = minCoursePrice;
            }

            public void setMinCoursePrice2(MinCoursePrice2 minCoursePrice2) {
                this.minCoursePrice2 = minCoursePrice2;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setStudentNum(String studentNum) {
                this.studentNum = studentNum;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * Amount and currency for the max price, held as private strings with no accessors.
             */
            public static class MaxCoursePrice2 {
                /**
                 * amount : 0
                 * currency :
                 */

                private String amount;
                private String currency;

            }

            /**
             * Same shape as MaxCoursePrice2 but a separate type, used for the min price.
             */
            public static class MinCoursePrice2 {
                /**
                 * amount : 0
                 * currency :
                 */

                private String amount;
                private String currency;

            }

            /**
             * Same three-size layout as the classes response's Cover, but a separate nested type,
             * so the two are not interchangeable in Java.
             */
            public static class Cover {

                private String large;
                private String middle;
                private String small;

                public String getLarge() {
                    return large;
                }

                public String getMiddle() {
                    return middle;
                }

                public String getSmall() {
                    return small;
                }

                public void setLarge(String large) {
                    this.large = large;
                }

                public void setMiddle(String middle) {
                    this.middle = middle;
                }

                public void setSmall(String small) {
                    this.small = small;
                }
            }
        }

        /**
         * Sale spec for the course. It matches the classes Spec field for field except images,
         * which is a list here, and likewise has no accessors.
         */
        public static class Spec {
            /**
             * id : 26
             * seq : 33
             * goodsId : 24
             * title : 原价9.00元，活动价9.00元
             * status : OPENED
             * price : 9.00
             * coinPrice : 0.00
             * images : []
             * maxJoinNum : 2147483647
             * services : []
             * usageStartTime : 1970-01-01 00:00:00
             * usageEndTime : 2099-01-01 00:00:00
             * usageMode : DATETIME
             * usageDays : 0
             * buyableStartTime : 1970-01-01 00:00:00
             * buyableEndTime : 2099-01-01 00:00:00
             * buyableMode : DATETIME
             * targetId : 28
             * createdTime : 1547078500
             * updatedTime : 1548577286
             */

            private String id;
            private String seq;
            private String goodsId;
            private String title;
            private String status;
            private String price;
            private String coinPrice;
            private String maxJoinNum;
            private String usageStartTime;
            private String usageEndTime;
            private String usageMode;
            private String usageDays;
            private String buyableStartTime;
            private String buyableEndTime;
            /**
             * Object type keeps whatever the JSON sends here, with no fixed shape.
             */
            private Object buyableMode;
            private String targetId;
            private String createdTime;
            private String updatedTime;
            /**
             * Lists of unknown element type; the sample sends both as empty arrays.
             */
            private List<?> images;
            private List<?> services;

        }

        /**
         * Progress snapshot as the server sends it. In the sample, finishedCount 1 out of total 4
         * goes with percent 25. total and finishedCount are strings, and percent is an Integer.
         */
        public static class Progress {

            /**
             * total : 4
             * finishedCount : 1
             * percent : 25
             * decimal : 0.25
             */

            private String total;
            private String finishedCount;
            private Integer percent;
            private Integer decimal;

        }
    }
}
