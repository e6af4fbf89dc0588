/*
 * Holds the plugin's extension ids and data charset, and creates the session resource manager in
 * which Gantt stores its chart XML.
 */
package com.cyvonia.xgantt;

import com.cyvonia.xlib.resource.IResourceManager;
import com.cyvonia.xlib.resource.ResourceManagers;

/**
 * 类描述： 甘特图插件常量定义。
 * 功能能:  插件中常量定义不可变属性
 */
public class XGantt{
	public static final String PLUGIN_ID = "com.cyvonia.xgantt";
	/** 客户端通道扩展点ID */
	public static final String CLIENT_CHANNEL_NATURE = PLUGIN_ID + ".channel";
	/** 资源管理器扩展点ID */
	public static final String RESOURCE_MANAGER_NATURE = PLUGIN_ID + ".resource";
	
	/**
	 * Charset used to encode chart XML into resource bytes.
	 */
	public static final String DATA_CHARTSET = "UTF-8";
	private XGantt(){
		super();
	}
	
	/**
	 * 取得会话级资源管理器控件
	 * <p/>
	 * @param owner
	 *            会话级管理器的所有者
	 * @return IResourceManager 会话级资源管理器控件
	 */
	public static IResourceManager getSessionResourceManager(Object owner){
		// An owner is required; a null owner fails before any manager is created.
		if (owner == null)
		{
			throw new NullPointerException("会话级资源管理器的所有者不能为空");
		}
		return ResourceManagers.create(    //创建资源管理器
				XGantt.RESOURCE_MANAGER_NATURE,
				"data",
				owner,
				null);
	}
}
