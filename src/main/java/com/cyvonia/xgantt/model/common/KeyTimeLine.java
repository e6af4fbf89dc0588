/*
 * Describes a key time line: whether it is shown, whether its date is automatic or custom, the
 * date format pattern and the line style. Defaults are disabled, Auto mode, no date, the pattern
 * yyyy-MM-dd and no line. Listeners are kept per instance, and clone copies each of the five
 * settings into a newly constructed object.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.Date;

import org.jdom.Element;

/**
 * 关键时间线
 */
public class KeyTimeLine implements Serializable,Cloneable,ISyncSource{
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -3697874914890061435L;
	
	/**
	 * 自动模式
	 */
	public static final String MODE_Auto="Auto";
	/**
	 * 自定义模式
	 */
	public static final String MODE_Custom="Custom";
	
	
	/**
	 * 属性修改同步者
	 */
	private PropertySyncSupport propertyChanges;
	
	public KeyTimeLine(){
		//初始化
		propertyChanges=new PropertySyncSupport(this);
	}
	
	
	/**
	 * 是否启用
	 */
	private boolean enabled=false;
	
	/**
	 * 模式（Auto自动 | Custom 自定义）
	 */
	private String mode=MODE_Auto;
	
	/**
	 * 日期（自定义模式时有用）
	 */
	private Date date=null;
	/**
	 * 日期格式（自定义模式时有用，默认yyyy-MM-dd）
	 */
	private String formatDate="yyyy-MM-dd";
	/**
	 * 线条样式
	 */
	private Line line=null;
	
	
	
	
	
	
	//getter/setter
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public String getMode() {
		return mode;
	}
	public void setMode(String mode) {
		// Any string is stored, null included; MODE_Auto and MODE_Custom are the named values, and
		// nothing here checks the argument against them.
		this.mode = mode;
	}
	public Date getDate() {
		return date;
	}
	public void setDate(Date date) {
		this.date = date;
	}
	public String getFormatDate() {
		return formatDate;
	}
	public void setFormatDate(String formatDate) {
		// The pattern is stored as given; it is neither parsed nor checked here.
		this.formatDate = formatDate;
	}
	public Line getLine() {
		return line;
	}
	public void setLine(Line line) {
		this.line = line;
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
		// A null element returns at once, leaving every setting as it was.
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
	protected void clone(KeyTimeLine keyTimeLine){
		keyTimeLine.enabled=enabled;
		keyTimeLine.mode=mode;
		// Date is mutable and only its reference is copied, so calling setTime on one instance's
		// date also moves the other's; the Line on the next lines is shared in the same way.
		keyTimeLine.date=date;
		keyTimeLine.formatDate=formatDate;
		keyTimeLine.line=line;
	}
	
	@Override
	public  KeyTimeLine clone(){
		// The constructor gives the copy a fresh PropertySyncSupport, so listeners on this
		// instance are not copied.
		KeyTimeLine keyTimeLine=new KeyTimeLine();
		clone(keyTimeLine);
		return keyTimeLine;
	}
}
