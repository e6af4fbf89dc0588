/*
 * Holds how non-working time is drawn: an enabled flag, on by default, and a Fill that starts as
 * null. Listeners go into a per-instance PropertySyncSupport, and clone copies both fields into a
 * newly constructed object.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

/**
 * 非工时段的图形样式
 */
public class NonWorkTimePlot implements Serializable,Cloneable,ISyncSource{
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -6577791393451026605L;
	
	
	/**
	 * 属性修改同步者
	 */
	private PropertySyncSupport propertyChanges;
	
	public NonWorkTimePlot(){
		//初始化
		propertyChanges=new PropertySyncSupport(this);
	}
	
	/**
	 * 是否启用（true 启用 | false 关闭）
	 */
	private boolean enabled=true;
	/**
	 * 填充
	 */
	private Fill fill=null;
	
	
	
	
	//getter/setter
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public Fill getFill() {
		// Returns null until setFill has been called, because the field starts null, so a caller
		// that draws with it has to check for null.
		return fill;
	}
	public void setFill(Fill fill) {
		this.fill = fill;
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
		// A null element returns at once without any effect.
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
	protected void clone(NonWorkTimePlot nonWorkTimePlot){
		nonWorkTimePlot.enabled=enabled;
		// The Fill is shared between this object and its clone, so a change made inside it shows
		// in both.
		nonWorkTimePlot.fill=fill;
	}
	
	@Override
	public  NonWorkTimePlot clone(){
		// The constructor gives the copy its own PropertySyncSupport, so listeners are not carried
		// over.
		NonWorkTimePlot nonWorkTimePlot=new NonWorkTimePlot();
		clone(nonWorkTimePlot);
		return nonWorkTimePlot;
	}
}
