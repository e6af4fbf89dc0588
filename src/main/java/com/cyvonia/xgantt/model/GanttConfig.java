/*
 * Holds a gantt chart's header configuration in a protected field, so subclasses can rebuild it; a
 * default one is created for every instance and can be replaced through the setter. The
 * sync-source methods do nothing, and getSourceType returns null. load and save only check their
 * element for null and read or write nothing. Listeners are kept in a support object bound to this
 * instance, but no setter here fires a change event.
 */
package com.cyvonia.xgantt.model;

import com.cyvonia.xgantt.model.common.GanttHeaderConfiguration;
import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

/**
 * 甘特图配置项父类
 */
public class GanttConfig implements Serializable, Cloneable, ISyncSource{
	private static final long serialVersionUID = 669564740458743280L;

	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);
	
	protected GanttHeaderConfiguration headerConfig = new GanttHeaderConfiguration();//表头配置

	
    public GanttHeaderConfiguration getHeaderConfig() {
		return headerConfig;
	}

	public void setHeaderConfig(GanttHeaderConfiguration headerConfig) {
		this.headerConfig = headerConfig;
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
	 * Shallow copy. The copy shares the same header configuration object, so any change to that
	 * object is visible through both.
	 */
	protected void clone(GanttConfig ganttConfig) {
		ganttConfig.headerConfig = this.headerConfig;
	}
	
    @Override
    public GanttConfig clone() {
    	// The copy is always a plain GanttConfig, even when this is called on a subclass such as
    	// ProjectGanttConfig, because the type is fixed here.
    	GanttConfig ganttConfig = new GanttConfig();
    	this.clone(ganttConfig);
    	return ganttConfig;
    }

}
