/*
 * Value object with three int fields (title, content, res) and a goPager string, set only in the
 * constructor and never changed. It implements Serializable, so an instance can be put whole into
 * an Intent or Bundle extra.
 */
package com.lanravik.gjql.model;

import java.io.Serializable;

public class CompleteRandomModel implements Serializable {
  private int content;
  private String goPager;
  private int res;
  private int title;

  public CompleteRandomModel(int title, int content, int res, String goPager) {
    this.title = title;
    this.content = content;
    this.res = res;
    this.goPager = goPager;
  }

  public int getContent() {
    return this.content;
  }

  public String getGoPager() {
    return this.goPager;
  }

  public int getRes() {
    return this.res;
  }

  public int getTitle() {
    return this.title;
  }
}
