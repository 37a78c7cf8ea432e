/*
 * Body of a vote commit: an id, a token string and a list of Items. Each item pairs a vote id with
 * the ids of the options chosen.
 */
package com.ixretro.zswl.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Body of a vote commit: the question items chosen.
 */
public class CommitVoteBean implements Serializable {
    private int id;
    private String token;
    private List<Items> items;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public static class Items implements Serializable {
        /**
         * The vote id is a String here, while the outer id is an int.
         */
        private String vote_id;
        /**
         * One String holds what may be several ids. This class does no joining or splitting, so
         * the format is up to whoever fills it.
         */
        private String item_ids;

        public String getVote_id() {
            return vote_id;
        }

        public void setVote_id(String vote_id) {
            this.vote_id = vote_id;
        }

        public String getItem_ids() {
            return item_ids;
        }

        public void setItem_ids(String item_ids) {
            this.item_ids = item_ids;
        }
    }
}
