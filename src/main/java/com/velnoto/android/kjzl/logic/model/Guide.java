/*
 * Holds a guide's title and content; neither field has a getter or a setter.
 */
package com.velnoto.android.kjzl.logic.model;

/**
 * Describe: 指引信息
 */
public class Guide {
    private String title;
    private String content;
}
