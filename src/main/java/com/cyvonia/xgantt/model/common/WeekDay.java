/*
 * Holds one weekday's working flag and its working hours as java.sql.Time values. A new day counts
 * as working from 09:00:00 to 17:00:00. The setters do not check that timeFrom comes before
 * timeTo, and load and save leave the day unchanged.
 */
package com.cyvonia.xgantt.model.common;

import java.io.Serializable;
import java.sql.Time;

import org.jdom.Element;

public class WeekDay implements Serializable, Cloneable                    {
  private static final long serialVersionUID = 8328411405893989166L;
  private boolean isWorking = true;
  
  private Time timeFrom = null;
  
  private Time timeTo = null;
  
  public WeekDay() {
    // Time.valueOf parses the hh:mm:ss form, so these literals give the default working span of
    // 9:00 to 17:00.
    timeFrom = Time.valueOf("09:00:00");
    
    timeTo = Time.valueOf("17:00:00");
  }
  
  public boolean isWorking() {
    return this.isWorking;
  }
  
  public void setWorking(boolean isWorking) {
    this.isWorking = isWorking;
  }
  
  public Time getTimeFrom() {
    return this.timeFrom;
  }
  
  public void setTimeFrom(Time timeFrom) {
    this.timeFrom = timeFrom;
  }
  
  public Time getTimeTo() {
    return this.timeTo;
  }
  
  public void setTimeTo(Time timeTo) {
    this.timeTo = timeTo;
  }
  
  public void load(Element node) {
    if(node == null) {
      return;
    }
  }
  
  public void save(Element node) {
    if(node == null) {
      return;
    }
  }
  
  /**
   * 实现对象克隆的辅助方法 .
   * 
   * @param target
   *            目标对象
   */
  protected void clone(WeekDay target) {
    // The Time objects are shared, not copied, and java.sql.Time is mutable through setTime, so
    // changing one on the clone changes this day's hours too.
    target.isWorking = isWorking;
    target.timeFrom = timeFrom;
    target.timeTo = timeTo;
  }

  public WeekDay clone() {
    // 根据设计原则，设计子类的clone()方法返回类型为本类，及返回值类型为子类。以保证子类调用时不需要转换父类类型。
    WeekDay target = new WeekDay();
    this.clone(target);
    return target;
  }
}
