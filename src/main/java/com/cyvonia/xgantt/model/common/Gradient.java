/*
 * Holds the settings of a color gradient: a type string (Linear by default), an angle, a focal
 * point and an ordered list of colors with no two equal entries. Property listeners go into a
 * PropertySyncSupport made per instance. clone builds a fresh Gradient through the constructor and
 * then copies the field values into it.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;

/**
 * 渐变
 */
public class Gradient implements Serializable,Cloneable,ISyncSource{
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 1624305627270334297L;

	/**
	 * 渐变类型：线型
	 */
	public static final String Type_Linear="Linear";
	
	/**
	 * 环形渐变
	 */
	public static final String Type_Radial="Radial";
	
	
	
	/**
	 * 属性修改同步者
	 */
	private PropertySyncSupport propertyChanges;
	
	/**
	 * Each instance creates its own PropertySyncSupport here, and the two listener methods below
	 * rely on it not being null.
	 */
	public Gradient(){
		//初始化
		propertyChanges=new PropertySyncSupport(this);
	}
	
	
	/**
	 * 渐变类型：线型、环形渐变
	 */
	private String type=Type_Linear;
	/**
	 * 渐变角度（线型填充，默认0）
	 */
	private double angle=0;
	/**
	 * 渐变焦点（环形填充，默认0）
	 */
	private double focalPoint=0;
	/**
	 * 渐变颜色列表
	 */
	private List<GanttColor> colors=new ArrayList<GanttColor>();
	
	
	
	
	
	//getter/setter
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public double getAngle() {
		return angle;
	}
	public void setAngle(double angle) {
		this.angle = angle;
	}
	public double getFocalPoint() {
		return focalPoint;
	}
	public void setFocalPoint(double focalPoint) {
		this.focalPoint = focalPoint;
	}
	/**添加渐变颜色*/
	public void addColor(GanttColor color){
		// contains compares with GanttColor.equals, so a color equal to one already present is
		// skipped and the insertion order is kept; adding the same color twice leaves one entry.
		if(!colors.contains(color))
			colors.add(color);
	}
	/**删除渐变颜色*/
	public void removeColor(GanttColor color){
		// Only the first equal entry is removed; a color that is not in the list leaves the list
		// unchanged.
		colors.remove(color);
	}
	/**获取渐变颜色集合*/
	public GanttColor[] getColors(){
		// Each call returns a new array, of length zero when the list is empty; writing into it
		// does not change the list, but the GanttColor objects are the same ones.
		return colors.toArray(new GanttColor[0]);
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
	protected void clone(Gradient gradient){
		gradient.type=type;
		gradient.angle=angle;
		gradient.focalPoint=focalPoint;
		// A new list is built, so adding or removing colors on the copy leaves this gradient's
		// list alone, while the GanttColor elements are shared.
		gradient.colors=new ArrayList<GanttColor>(colors);
	}
	
	@Override
	public  Gradient clone(){
		// Going through the constructor gives the copy its own PropertySyncSupport, so listeners
		// registered on this instance are not carried over.
		Gradient gradient=new Gradient();
		clone(gradient);
		return gradient;
	}
}
