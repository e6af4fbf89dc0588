/*
 * Holds a text label's font, format text and position, which default to a new GanttFont, an empty
 * string and PositionConstants.Center. Unlike its sibling styles it has no listener support, and
 * clone copies the three fields into a new Label.
 */
package com.cyvonia.xgantt.model.common;

import java.io.Serializable;

import org.jdom.Element;

/**
 * 标签
 */
public class Label implements Serializable,Cloneable{
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -3715610961615099667L;
	
	/**
	 * 字体
	 */
	private GanttFont font=new GanttFont();
	/**
	 * 格式化文字
	 */
	private  String formatLabel="";
	/**
	 * 位置（Left/Right/Center/BottomLeft/BottomRight/BottomCenter/TopLeft/TopRight/TopCenter）
	 */
	private String position=PositionConstants.Center;
	
	
	//getter/setter 
	public String getPosition() {
		return position;
	}
	public void setPosition(String position) {
		this.position = position;
	}
	public GanttFont getFont() {
		return font;
	}
	public void setFont(GanttFont font) {
		this.font = font;
	}
	public String getFormatLabel() {
		return formatLabel;
	}
	public void setFormatLabel(String formatLabel) {
		this.formatLabel = formatLabel;
	}
	
	
	
	
	
	/**
	 * 输出配置
	 */
	public void save(Element element){
		// A null element returns at once without any effect.
		if(element==null){
			return;
		}
		
	}
	
	
	/**
	 * 读取配置
	 */
	public void load(Element element){
		if(element==null){
			return;
		}
	}
	
	
	
	//Cloneable接口实现
	protected void clone(Label label){
		// The GanttFont is shared rather than cloned, so a change to the clone's font object also
		// changes this label's font.
		label.font=font;
		label.formatLabel=formatLabel;
		label.position=position;
	}
	
	@Override
	public  Label clone(){
		Label label=new Label();
		clone(label);
		return label;
	}
}
