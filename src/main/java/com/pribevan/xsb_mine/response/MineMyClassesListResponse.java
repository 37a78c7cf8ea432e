/*
 * Models a paged list of the user's classes: a Paging block and a data list, plus a nested Classes
 * type that describes one class with its price, spec and cover. getData returns GridItemData
 * items, not Classes, so the nested types are not what this response hands out. Classes has its
 * own getters and setters for whoever fills it. Unlike the other responses here, it does not
 * extend BaseResponse.
 */
package com.pribevan.xsb_mine.response;

import com.torsadex.widgetadapter.bean.GridItemData;

import java.util.List;

public class MineMyClassesListResponse {
    /**
     * offset : 1
     * limit : 1
     * total : 10
     */

    private Paging paging;
    /**
     * Items are GridItemData from the widget adapter library rather than the Classes type below.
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
     * offset, limit and total are Integer objects, so each stays null unless set. This class
     * declares no accessors for them, unlike the Paging in the courses response.
     */
    public static class Paging {
        private Integer offset;
        private Integer limit;
        private Integer total;

    }


    /**
     * One class entry, shaped like the sample above. Every field is a string or a nested object,
     * so numbers such as price ("1.00") and the course and student counts stay text and must be
     * parsed by whoever reads them.
     */
    public static class Classes {

        /**
         * id : 1
         * title : 录屏测试班课
         * about : 测试
         * cover : null
         * status : OPENED
         * productId : 3
         * specsId : 26
         * price : 1.00
         * goodsId : 1
         * price2 : {"amount":1,"currency":"CNY"}
         * spec : {"id":"26","seq":"33","goodsId":"1","title":"4799包年版","status":"OPENED","price":"1.00","coinPrice":"0.00","images":null,"maxJoinNum":"2147483647","services":[],"usageStartTime":"1970-01-01 00:00:00","usageEndTime":"2099-01-01 00:00:00","usageMode":"DATETIME","usageDays":"0","buyableStartTime":"1970-01-01 00:00:00","buyableEndTime":"2099-01-01 00:00:00","buyableMode":"DATETIME","targetId":"1","createdTime":"1546936449","updatedTime":"1546936449","images_":{"small":"","middle":"","large":""}}
         * course_set_num : 2
         * course_num : 2
         * student_num : 0
         */

        @SuppressWarnings("unused")
        private String id;
        @SuppressWarnings("unused")
        private String title;
        @SuppressWarnings("unused")
        private String about;
        @SuppressWarnings("unused")
        private String specsId;
        /**
         * Price as text such as "1.00". In the sample, price2 carries the same value split into
         * amount and currency.
         */
        @SuppressWarnings("unused")
        private String price;
        @SuppressWarnings("unused")
        private String goodsId;
        @SuppressWarnings("unused")
        private Price2 price2;
        @SuppressWarnings("unused")
        private Spec spec;
        /**
         * The sample sends cover as null, so getCover can return null and callers must check
         * before reading its sizes.
         */
        @SuppressWarnings("unused")
        private Cover cover;
        /**
         * courseNum and studentNum are camel-case fields read and written only through the
         * accessors below.
         */
        @SuppressWarnings("unused")
        private String courseNum;
        @SuppressWarnings("unused")
        private String studentNum;

        public String getAbout() {
            return about;
        }

        public String getCourseNum() {
            return courseNum;
        }

        public Cover getCover() {
            return cover;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public Price2 getPrice2() {
            return price2;
        }

        public Spec getSpec() {
            return spec;
        }

        public String getSpecsId() {
            return specsId;
        }

        public String getStudentNum() {
            return studentNum;
        }

        public String getTitle() {
            return title;
        }

        public void setAbout(String about) {
            this.about = about;
        }

        public void setCourseNum(String courseNum) {
            this.courseNum = courseNum;
        }

        public void setCover(Cover cover) {
            this.cover = cover;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setPrice2(Price2 price2) {
            this.price2 = price2;
        }

        public void setSpec(Spec spec) {
            this.spec = spec;
        }

        public void setSpecsId(String specsId) {
            this.specsId = specsId;
        }

        public void setStudentNum(String studentNum) {
            this.studentNum = studentNum;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Price split into amount and currency, both private strings with no accessors.
         */
        public static class Price2 {
            /**
             * amount : 1
             * currency : CNY
             */

            private String amount;
            private String currency;

        }

        /**
         * Sale spec for the class. Every scalar is a string, including maxJoinNum and the created
         * and updated times; buyableMode is an Object and services is a list of unknown element
         * type.
         */
        public static class Spec {
            /**
             * id : 26
             * seq : 33
             * goodsId : 1
             * title : 4799包年版
             * status : OPENED
             * price : 1.00
             * coinPrice : 0.00
             * images : null
             * maxJoinNum : 2147483647
             * services : []
             * usageStartTime : 1970-01-01 00:00:00
             * usageEndTime : 2099-01-01 00:00:00
             * usageMode : DATETIME
             * usageDays : 0
             * buyableStartTime : 1970-01-01 00:00:00
             * buyableEndTime : 2099-01-01 00:00:00
             * buyableMode : DATETIME
             * targetId : 1
             * createdTime : 1546936449
             * updatedTime : 1546936449
             * images_ : {"small":"","middle":"","large":""}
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
             * Declared as Object, so it keeps whatever shape the JSON gives it instead of a fixed
             * string.
             */
            private Object buyableMode;
            private String targetId;
            private String createdTime;
            private String updatedTime;
            /**
             * Here images is an object with small, middle and large entries; the courses
             * response's Spec types the same field as a list.
             */
            private Images images;
            private List<?> services;

            /**
             * Three size variants as private strings with no accessors.
             */
            public static class Images {
                /**
                 * small :
                 * middle :
                 * large :
                 */

                private String small;
                private String middle;
                private String large;

            }
        }

        /**
         * Cover sizes large, middle and small as strings with getters and setters, reached through
         * Classes.getCover.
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
}
