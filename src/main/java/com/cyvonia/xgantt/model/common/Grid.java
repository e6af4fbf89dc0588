/*
 * Holds a grid style made of one line style plus an odd fill and an even fill, all null until set.
 * Listener registration goes through a per-instance PropertySyncSupport. clone copies the three
 * references into a freshly constructed Grid.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

/**
 * 网格
 */
public class Grid implements Serializable,Cloneable,ISyncSource{

	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -7174025124622548588L;
	
	
	/**
	 * 属性修改同步者
	 */
	private PropertySyncSupport propertyChanges;
	
	public Grid(){
		//初始化
		propertyChanges=new PropertySyncSupport(this);
	}
	
	
	/**
	 * 线条样式
	 */
	private Line line=null;
	/**
	 * 奇数填充
	 */
	private Fill oddFill=null;
	/**
	 * 偶数填充
	 */
	private Fill evenFill=null;
	
	
	
	
	//getter/setter
	public Line getLine() {
		return line;
	}
	public void setLine(Line line) {
		this.line = line;
	}
	public Fill getOddFill() {
		return oddFill;
	}
	public void setOddFill(Fill oddFill) {
		this.oddFill = oddFill;
	}
	public Fill getEvenFill() {
		return evenFill;
	}
	public void setEvenFill(Fill evenFill) {
		this.evenFill = evenFill;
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
		// A null element returns at once without touching any field.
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
	protected void clone(Grid grid){
		// Only references are copied, so the clone and this grid share the same Line and Fill
		// objects, and a change made inside one of them is seen through both.
		grid.line=line;
		grid.evenFill=evenFill;
		grid.oddFill=oddFill;
	}
	
	@Override
	public  Grid clone(){
		// The new Grid gets its own PropertySyncSupport from the constructor, so no listeners come
		// across from this one.
		Grid grid=new Grid();
		clone(grid);
		return grid;
	}
}
