package com.cyvonia.xgantt.model.common;

/**
 * 统一的位置定义
 */
public class PositionConstants {
	/**
	 * 中间
	 */
	public static final String Center = "Center";
	/**
	 * 左侧
	 */
	public static final String Left = "Left";
	/**
	 * 居右
	 */
	public static final String Right = "Right";
	/**
	 * 底边居左 
	 */
	public static final String BottomLeft = "BottomLeft";
	/**
	 * 底边居右
	 */
	public static final String BottomRight = "BottomRight";
	/**
	 * 底边居中
	 */
	public static final String BottomCenter = "BottomCenter";
	/**
	 * 顶边居左
	 */
	public static final String TopLeft = "TopLeft";
	/**
	 * 顶边居右
	 */
	public static final String TopRight = "TopRight";
	/**
	 * 顶边居中
	 */
	public static final String TopCenter = "TopCenter";
	
	
	
	
}
