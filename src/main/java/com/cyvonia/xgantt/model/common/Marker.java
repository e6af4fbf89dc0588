/*
 * Holds the marker style of a link line: a shape type string and a Fill. The class names nine
 * shape constants, and Arrow is the default. It has no listener support, and clone copies the type
 * and the fill into a new Marker.
 */
package com.cyvonia.xgantt.model.common;

import java.io.Serializable;

import org.jdom.Element;

/**
 * 标识（关联线标识）
 */
public class Marker implements Serializable,Cloneable{
	/**
	 * 序列化ID
	 */
	private static final long serialVersionUID = -8797563866535212592L;
	
	/**
	 * 箭头
	 */
	public static final String TYPE_Arrow="Arrow";
	 /**
	  * 圆形
	  */
	public static final String TYPE_Circle="Circle";
	/**
	 * 底部一半圆形
	 */
	public static final String TYPE_HalfBottomCircle="HalfBottomCircle";
	/**
	 * 中间一半圆形
	 */
	public static final String TYPE_HalfCenterCircle="HalfCenterCircle";
	/**
	 * 顶部一半圆形
	 */
	public static final String TYPE_HalfTopCircle="HalfTopCircle";
	/**
	 * 菱形
	 */
	 public static final String TYPE_Rhomb="Rhomb";
	 /**
	  * 底部细圆形
	  */
	 public static final String TYPE_ThinBottomCircle="ThinBottomCircle";
	 /**
	  * 中间细圆形
	  */
	 public static final String TYPE_ThinCenterCircle="ThinCenterCircle";
	/**
	 * 顶部细圆形
	 */
	 public static final String TYPE_ThinTopCircle="ThinTopCircle";
	
	
	
	/**
	 * 标识类型(默认Arrow箭头)
	 */
	private String type=TYPE_Arrow;
	
	/**
	 * 填充
	 */
	private Fill fill=new Fill();
	
	
	
	
	
	
	//getter/setter 
	public String getType() {
		return type;
	}
	public void setType(String type) {
		// The value is not checked against the TYPE_ constants, so any string, null included, is
		// stored as given.
		this.type = type;
	}
	public Fill getFill() {
		return fill;
	}
	public void setFill(Fill fill) {
		this.fill = fill;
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
	protected void clone(Marker marker){
		marker.type=type;
		// The Fill object is shared between the original and the copy, so editing one's fill
		// changes the other's as well.
		marker.fill=fill;
	}
	
	@Override
	public  Marker clone(){
		Marker marker=new Marker();
		clone(marker);
		return marker;
	}
}
