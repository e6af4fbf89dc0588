/*
 * Holds the settings of a navigation strip: whether it is shown, which side it sits on (Right by
 * default), its size, which of the zoom-in, zoom-out, lock and collapse buttons appear, and the
 * buttons' size, spacing, text color, alignment and backgrounds. The defaults are disabled, size
 * 20, button size 20, spacing 2, all four buttons on and align Near. Listeners are kept in a
 * per-instance PropertySyncSupport, and clone constructs a new Navigation and copies each of the
 * thirteen settings into it.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

/**
 * 导航
 */
public class Navigation implements Serializable,Cloneable,ISyncSource{
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 8391525969147502866L;
	
	/**
	 * 位置（上）
	 */
	public static final String Position_Top="Top";
	/**
	 * 位置（下）
	 */
	public static final String Position_Bottom="Bottom";
	/**
	 * 位置（左）
	 */
	public static final String Position_Left="Left";
	/**
	 * 位置（右）
	 */
	public static final String Position_Right="Right";
	/**
	 * 默认大小
	 */
	public static final double Dafault_size=-1; 
	
	
	/**
	 * 属性修改同步者
	 */
	private PropertySyncSupport propertyChanges;
	
	/**
	 * The constructor creates the PropertySyncSupport that the listener methods below use.
	 */
	public Navigation(){
		//初始化
		propertyChanges=new PropertySyncSupport(this);
	}
	
	
	/**
	 * 是否启用
	 */
	private boolean enabled=false;
	/**
	 * 导航宽度（左右导航时是导航高度，否则是导航宽度）
	 */
	private double size=20;
	/**
	 * 按钮大小（按钮的宽或者高）
	 */
	private double buttonSize=20;
	/**
	 * 显示放大按钮
	 */
	private boolean zoomInBtn=true;
	/**
	 * 显示缩小按钮
	 */
	private boolean zoomOutBtn=true;
	/**
	 * 显示锁定按钮
	 */
	private boolean fixBtn=true;
	/**
	 * 显示折叠展开按钮
	 */
	private boolean collapseExpandBtn=true;
	/**
	 * 按钮颜色（显示的字符颜色）
	 */
	private ColorRGB colorBtn=new ColorRGB(-1, -1, -1);
	/**
	 * 按钮间隔
	 */
	private double spacingBtn=2;
	/**
	 * 对齐方式（默认Near）
	 */
	private String align=Align.Align_Near;
	/**
	 * 导航背景色
	 */
	private BackGround background=new BackGround();
	/**
	 * 按钮背景色
	 */
	private BackGround bgBtn=new BackGround();
	/**
	 * 位置（默认右侧）
	 */
	private String position=Position_Right;
	
	
	
	
	
	
	
	
	
	//getter/setter
	public boolean isEnabled() {
		return enabled;
	}
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public double getSize() {
		return size;
	}
	public void setSize(double size) {
		// The field starts at 20 rather than at the Dafault_size constant of -1, and no value is
		// range-checked here.
		this.size = size;
	}
	public double getButtonSize() {
		return buttonSize;
	}
	public void setButtonSize(double buttonSize) {
		this.buttonSize = buttonSize;
	}
	public boolean isZoomInBtn() {
		return zoomInBtn;
	}
	public void setZoomInBtn(boolean zoomInBtn) {
		this.zoomInBtn = zoomInBtn;
	}
	public boolean isZoomOutBtn() {
		return zoomOutBtn;
	}
	public void setZoomOutBtn(boolean zoomOutBtn) {
		this.zoomOutBtn = zoomOutBtn;
	}
	public boolean isFixBtn() {
		return fixBtn;
	}
	public void setFixBtn(boolean fixBtn) {
		this.fixBtn = fixBtn;
	}
	public boolean isCollapseExpandBtn() {
		return collapseExpandBtn;
	}
	public void setCollapseExpandBtn(boolean collapseExpandBtn) {
		this.collapseExpandBtn = collapseExpandBtn;
	}
	public ColorRGB getColorBtn() {
		return colorBtn;
	}
	public void setColorBtn(ColorRGB colorBtn) {
		// Keeps the caller's ColorRGB reference itself rather than a copy of it.
		this.colorBtn = colorBtn;
	}
	public double getSpacingBtn() {
		return spacingBtn;
	}
	public void setSpacingBtn(double spacingBtn) {
		this.spacingBtn = spacingBtn;
	}
	public String getAlign() {
		return align;
	}
	public void setAlign(String align) {
		this.align = align;
	}
	public BackGround getBackground() {
		return background;
	}
	/**
	 * Replaces the whole BackGround reference; this field and bgBtn each start as a separate new
	 * BackGround.
	 */
	public void setBackground(BackGround bg) {
		this.background = bg;
	}
	public BackGround getBgBtn() {
		return bgBtn;
	}
	public void setBgBtn(BackGround bgBtn) {
		this.bgBtn = bgBtn;
	}
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		// Any string is stored; Position_Top, Position_Bottom, Position_Left and Position_Right
		// are the named values, and Right is the default.
		this.position = position;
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
		// A null element returns at once, leaving every setting untouched.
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
	protected void clone(Navigation navigation){
		navigation.enabled=enabled;
		navigation.size=size;
		navigation.buttonSize=buttonSize;
		navigation.zoomInBtn=zoomInBtn;
		navigation.zoomOutBtn=zoomOutBtn;
		navigation.fixBtn=fixBtn;
		navigation.collapseExpandBtn=collapseExpandBtn;
		// colorBtn, background and bgBtn are copied by reference, so the clone and this navigation
		// share those three objects; the other fields are primitives or strings.
		navigation.colorBtn=colorBtn;
		navigation.spacingBtn=spacingBtn;
		navigation.align=align;
		navigation.background=background;
		navigation.bgBtn=bgBtn;
		navigation.position=position;
	}
	
	@Override
	public  Navigation clone(){
		// Building the copy through the constructor gives it its own PropertySyncSupport, so no
		// listeners come across.
		Navigation navigation=new Navigation();
		clone(navigation);
		return navigation;
	}
}
