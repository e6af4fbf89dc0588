/*
 * Holds a line style: a type string that defaults to Solid, an enabled flag, a width of 1 and a
 * GanttColor that keeps both the RGB color and its transparency. The color and transparency
 * accessors read and write through that one GanttColor instead of replacing it. Listeners sit in a
 * per-instance PropertySyncSupport, and clone builds a new Line and copies the settings in.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

/**
 * 线样式
 */
public class Line implements Serializable,Cloneable,ISyncSource{
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -7287726385906113792L;
	
	/**
	 * 属性修改同步者
	 */
	private PropertySyncSupport propertyChanges;
	
	public Line(){
		//初始化
		propertyChanges=new PropertySyncSupport(this);
	}
	
	/**
	 * 线条样式（默认Solid 实线）
	 */
	private String type="Solid";

	/**
	 * 颜色
	 */
	private GanttColor color=new GanttColor();
	/**
	 * 是否启用
	 */
	private boolean enabled=true;
	/**
	 * 线条宽度
	 */
	private double width=1;
	
	
	
	//getter/setter
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public ColorRGB getColor() {
		return color.getColor();
	}
	public void setColor(ColorRGB color) {
		// Writes into the held GanttColor, so a transparency set earlier through setTransparent
		// stays in the same object.
		this.color.setColor(color);
	}
	public int getTransparent() {
		return color.getTransparent();
	}
	public void setTransparent(int transparent) {
		this.color.setTransparent(transparent);
	}
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public double getWidth() {
		return width;
	}
	public void setWidth(double width) {
		this.width = width;
	}
	
	
	
	
	
	
	
	
	
	
	
	//ISyncSource接口实现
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
	
	
	
	
	/**
	 * 读取配置
	 */
	public void load(Element element){
		// A null element returns at once without changing the line.
		if(element==null){
			return;
		}
		
		
	}
	
	/**
	 * 输出配置
	 */
	public void save(Element element){
		if(element==null){
			return;
		}
		
		
	}

	
	
	
	//Cloneable接口实现
	protected void clone(Line line){
		line.type=type;
		// The copy receives the result of color.clone() instead of this line's GanttColor
		// reference; this replaces the GanttColor the new Line's constructor created.
		line.color=color.clone();
		line.enabled=enabled;
		line.width=width;
	}
	
	@Override
	public  Line clone(){
		// A fresh Line from the constructor carries its own PropertySyncSupport, so listeners are
		// not copied.
		Line line=new Line();
		clone(line);
		return line;
	}
}
