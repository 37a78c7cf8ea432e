package com.pribevan.widget;

/** The order of a comment list: hottest first, or latest first. */
public enum CommentType {
    HOT,
    LATEST
}
