package com.cyvonia.xgantt.model;

import com.cyvonia.xgantt.style.ConnectorStyle;
import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

/**
 * 连线
 */
public class Connector implements Serializable,Cloneable,ISyncSource{
	private static final long serialVersionUID = -5500890893996831516L;

	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);

	/**
	 * 开始对开始
	 */
	public static final String TYPE_StartStart = "StartStart";
	
	/**
	 * 开始对完成
	 */
	public static final String TYPE_StartFinish = "StartFinish";
	
	/**
	 * 完成对开始
	 */
	public static final String TYPE_FinishStart = "FinishStart";
	
	/**
	 * 完成对完成
	 */
	public static final String TYPE_FinishFinish = "FinishFinish";
	
	/**
	 * GanttModel.addConnector accepts a connector only when both fromTask and toTask are already
	 * in the model's task list.
	 */
	private Task fromTask = null;//源任务
	private Task toTask = null;//目标任务
	/**
	 * Defaults to start-to-start. GanttModel.removeConnectorByTaskId calls equals on this value,
	 * so it should stay non-null.
	 */
	private String type = Connector.TYPE_StartStart;//连线开始点和结束点类型 默认为 开始对开始
	private ConnectorStyle style = null;//样式
	

	/**
	 * 获取 源任务
	 * @return Task 任务
	 */
	public Task getFromTask() {
		return fromTask;
	}
	
	/**
	 * 设置 源任务
	 * @param fromTask 任务
	 */
	public void setFromTask(Task fromTask) {
		this.fromTask = fromTask;
	}

	/**
	 * 获取 目标任务
	 * @return Task 任务
	 */
	public Task getToTask() {
		return toTask;
	}
	
	/**
	 * 设置 目标任务
	 * @param toTask 任务
	 */
	public void setToTask(Task toTask) {
		this.toTask = toTask;
	}
	
	/**
	 * 获取 连线开始点和结束点类型
	 * @return String 类型
	 */
	public String getType() {
		return type;
	}

	/**
	 * 设置 连线开始点和结束点类型
	 * @param type 类型
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * 获取 连线样式
	 * @return ConnectorStyle 样式
	 */
	public ConnectorStyle getStyle() {
		return style;
	}

	/**
	 * 设置 连线样式
	 * @param style 样式
	 */
	public void setStyle(ConnectorStyle style) {
			this.style = style;
	}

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

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);

	}

	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
	}

    public void load(Element element) {
        if (element == null){
        	return;
        }
    }

    public void save(Element element) {
    	if (element == null){
        	return;
        }
    }
    
	/**
	 * Copies references only. The copy shares both task objects and the style object.
	 */
	protected void clone(Connector connector) {
		connector.fromTask = this.fromTask;
		connector.toTask = this.toTask;
		connector.type = this.type;
		connector.style = this.style;
	}
	
    /**
     * Always returns a plain Connector, filled in through clone(Connector).
     */
    @Override
    public Connector clone() {
    	Connector connector = new Connector();
    	this.clone(connector);
    	return connector;
    }

}
