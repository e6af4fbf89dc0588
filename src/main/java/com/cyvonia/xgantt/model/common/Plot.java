/*
 * Holds the drawing settings of the chart's plot area: a background, horizontal and vertical
 * grids, styles for non-working days and hours, key time lines for project start, project end and
 * current time, and three sizes for row height, bar height and bar padding to the top. Everything
 * except the background starts as null. The sizes start at DEFAULT (-1), which the field comments
 * mark as automatic. Plot, Grid, NonWorkTimePlot and KeyTimeLine each keep their own
 * PropertySyncSupport, so a listener added to a Plot is held only by the Plot's own support.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

/**
 * 图区
 */
public class Plot implements Serializable,Cloneable,ISyncSource{
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = 5382852590574601106L;
	
	/**
	 * 默认
	 */
	public static final double DEFAULT=-1;
	
	
	
	/**
	 * 属性修改同步者
	 */
	private PropertySyncSupport propertyChanges;
	
	/**
	 * Creates the listener support used by addPropertyChangeListener and
	 * removePropertyChangeListener.
	 */
	public Plot(){
		//初始化
		propertyChanges=new PropertySyncSupport(this);
	}
	
	/**
	 * 背景色
	 */
	private BackGround background=new BackGround();
	/**
	 * 水平网格
	 */
	private Grid horizontalGrid=null;
	/**
	 * 垂直网格
	 */
	private Grid verticalGrid=null;
	/**
	 * 非工作日图形样式
	 */
	private NonWorkTimePlot nonWorkDay=null;
	/**
	 * 非工作时段图形样式
	 */
	private NonWorkTimePlot nonWorkHour=null;
	/**
	 * 项目开始
	 */
	private KeyTimeLine projectStartLine=null;
	/**
	 * 项目结束
	 */
	private KeyTimeLine projectEndLine=null;
	/**
	 * 当前时间
	 */
	private KeyTimeLine currentTimeLine=null;
	/**
	 * 显示设定的图区行高(小于0为自动模式，否则为设定的关键绘制尺寸)
	 * 指的是绘制尺寸，不考虑gap
	 */
	private double rowHeight = DEFAULT;
	/**
	 * 显示设定的条状物高度(小于0为自动模式，否则为设定的关键绘制尺寸)
	 * 指的是绘制尺寸，不考虑gap
	 */
	private double barHeight = DEFAULT;
	/**
	 * 显示设定的条状物距离上方图区顶部高度(小于0为自动模式，否则为设定的关键绘制尺寸)
	 * 指的是绘制尺寸，不考虑gap
	 */
	private double barPaddingToTop = DEFAULT;
	
	
	
	
	
	
	
	//getter/setter
	public double getRowHeight() {
		return rowHeight;
	}
	public void setRowHeight(double rowHeight) {
		// The value is not clamped, so -5 falls under the less-than-zero automatic rule just as
		// DEFAULT does, while 0 counts as a fixed size of zero; setBarHeight and
		// setBarPaddingToTop behave the same way.
		this.rowHeight = rowHeight;
	}
	public double getBarHeight() {
		return barHeight;
	}
	public void setBarHeight(double barHeight) {
		this.barHeight = barHeight;
	}
	public double getBarPaddingToTop() {
		return barPaddingToTop;
	}
	public void setBarPaddingToTop(double barPaddingToTop) {
		this.barPaddingToTop = barPaddingToTop;
	}
	public BackGround getBackground() {
		return background;
	}
	public void setBackground(BackGround background) {
		this.background = background;
	}
	public Grid getHorizontalGrid() {
		// Returns null until a grid is set; the getters for the other grid, the non-work styles
		// and the key time lines start null as well, while getBackground starts non-null.
		return horizontalGrid;
	}
	public void setHorizontalGrid(Grid horizontalGrid) {
		this.horizontalGrid = horizontalGrid;
	}
	public Grid getVerticalGrid() {
		return verticalGrid;
	}
	public void setVerticalGrid(Grid verticalGrid) {
		this.verticalGrid = verticalGrid;
	}
	public NonWorkTimePlot getNonWorkDay() {
		return nonWorkDay;
	}
	public void setNonWorkDay(NonWorkTimePlot nonWorkDay) {
		this.nonWorkDay = nonWorkDay;
	}
	public NonWorkTimePlot getNonWorkHour() {
		return nonWorkHour;
	}
	public void setNonWorkHour(NonWorkTimePlot nonWorkHour) {
		this.nonWorkHour = nonWorkHour;
	}
	public KeyTimeLine getProjectStartLine() {
		return projectStartLine;
	}
	public void setProjectStartLine(KeyTimeLine projectStartLine) {
		this.projectStartLine = projectStartLine;
	}
	public KeyTimeLine getProjectEndLine() {
		return projectEndLine;
	}
	public void setProjectEndLine(KeyTimeLine projectEndLine) {
		this.projectEndLine = projectEndLine;
	}
	public KeyTimeLine getCurrentTimeLine() {
		return currentTimeLine;
	}
	public void setCurrentTimeLine(KeyTimeLine currentTimeLine) {
		this.currentTimeLine = currentTimeLine;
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
		// A null element returns at once, leaving every field as it was.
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
	protected void clone(Plot plot){
		// Each object field is copied by reference, so the copy shares the background, grids,
		// non-work styles and key time lines with this plot; for example, setting the width of the
		// copy's horizontal grid line also changes this plot's.
		plot.background=background;
		plot.horizontalGrid=horizontalGrid;
		plot.verticalGrid=verticalGrid;
		plot.nonWorkDay=nonWorkDay;
		plot.nonWorkHour=nonWorkHour;
		plot.projectStartLine=projectStartLine;
		plot.projectEndLine=projectEndLine;
		plot.currentTimeLine=currentTimeLine;
		plot.rowHeight = rowHeight;
		plot.barHeight = barHeight;
		plot.barPaddingToTop = barPaddingToTop;
	}
	
	@Override
	public  Plot clone(){
		// The constructor gives the copy a fresh PropertySyncSupport, so listeners registered on
		// this plot are not copied.
		Plot plot=new Plot();
		clone(plot);
		return plot;
	}
}
