/*
 * Groups the three parts of a Gantt time axis: a Scale, a Plot and a Calendar, each created fresh
 * for a new timeline. Getters hand out the live objects, so callers edit them in place, and
 * setters replace the reference without raising any change event. Listener registration is
 * delegated to a PropertySyncSupport owned by this instance, the sync-source callbacks do nothing,
 * and load and save leave the timeline unchanged.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

public class TimeLine implements Serializable, Cloneable, ISyncSource {
	private static final long serialVersionUID = 2727698476171449696L;
	// 属性变化
	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);
	// 标尺
	private Scale scale = new Scale();
	// 绘图
	private Plot plot = new Plot();
	// 日历
	private Calendar calendar = new Calendar();

	// constructor
	public TimeLine() {

	}

	// properties
	/**
	 * @return the scale
	 */
	public Scale getScale() {
		return scale;
	}

	/**
	 * @param scale
	 *            the scale to set
	 */
	public void setScale(Scale scale) {
		// Any Scale is stored as given, null included; later callers of getScale then receive that
		// null.
		this.scale = scale;
	}

	/**
	 * @return the plot
	 */
	public Plot getPlot() {
		return plot;
	}

	/**
	 * @param plot the plot to set
	 */
	public void setPlot(Plot plot) {
		this.plot = plot;
	}
	
	/**
	 * @return the calendar
	 */
	public Calendar getCalendar() {
		return calendar;
	}

	/**
	 * @param calendar
	 *            the calendar to set
	 */
	public void setCalendar(Calendar calendar) {
		this.calendar = calendar;
	}

	@Override
	public void getProperty(String property, ISyncRequestor requestor) {

	}

	@Override
	public String getSourceType() {

		return null;
	}

	@Override
	public void getSyncData(ISyncRequestor requestor) {

	}

	@Override
	public void reloadSyncData() {

	}

	@Override
	public void resetSyncData() {

	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);

	}

	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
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
	 *          目标对象
	 */
	protected void clone(TimeLine target) {
		// Only references are copied, so a clone shares its scale, plot and calendar with this
		// timeline. Setting the clone's scale height to 80 also changes this timeline's height to
		// 80.
		target.scale = scale;
		target.plot = plot;
		target.calendar = calendar;
	}

	/**
	 * The constructor first builds a new Scale, Plot and Calendar, which clone(TimeLine) then
	 * discards in favour of the shared ones. The copy keeps its own PropertySyncSupport, so
	 * listeners are not copied.
	 */
	public TimeLine clone() {
		// 根据设计原则，设计子类的clone()方法返回类型为本类，及返回值类型为子类。以保证子类调用时不需要转换父类类型。
		TimeLine target = new TimeLine();
		this.clone(target);
		return target;
	}
}
