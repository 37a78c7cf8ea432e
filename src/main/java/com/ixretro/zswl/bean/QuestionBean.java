/*
 * Holds a list of questions, each with an id, a title, an is_multiple value and its own list of
 * answer items with an id and a title. Three levels nest here (reply, question, item), and every
 * level implements Serializable so Java serialization can write the whole tree.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of votes/list: questions with their items.
 */
public class QuestionBean implements Serializable {
    private int status_code;
    private String message;
    private List<Data> data;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * Boxed Integer, so an unset id stays null; comparing two ids with == checks identity, not
         * value, outside the small cached range, so compare them with equals.
         */
        private Integer id;
        private String title;
        /**
         * Primitive int, read as 0 when never set; nothing here limits it to 0 and 1.
         */
        private int is_multiple;
        private List<Item> items;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIs_multiple() {
            return is_multiple;
        }

        public void setIs_multiple(int is_multiple) {
            this.is_multiple = is_multiple;
        }

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }

        public static class Item implements Serializable {
            private Integer id;
            private String title;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
