/*
 * Wraps one Fill and passes colour and transparency straight through to it, so the background's
 * colour state lives only in that Fill. It also keeps a listener registry for the sync interface,
 * though the setters fire no events.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

public class BackGround implements Serializable, Cloneable, ISyncSource {
	private static final long serialVersionUID = -7612597831618058571L;

	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);
	
	/**
	 * Starts as a new Fill that is enabled and of solid type. After setFill, the colour accessors
	 * read and write the replacement, and a null fill makes them throw NullPointerException.
	 */
	private Fill fill = new Fill();
	
	public BackGround()
	{
	}
	
	public void setColor(ColorRGB color) {
		fill.setColor(color);
	}
	
	public ColorRGB getColor()
	{
		return fill.getColor();
	}

	public void setTransparent(int transparent) {
		fill.setTransparent(transparent);
	}
	
	public int getTransparent() {
		return fill.getTransparent();
	}
	
	public Fill getFill() {
		return fill;
	}

	public void setFill(Fill fill) {
		this.fill = fill;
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

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);
	}
	@Override
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
	}

	@Override
	public void load(Element element) {
		if (element == null) {
			return;
		}
	}
	@Override
	public void save(Element element) {
		if (element == null) {
			return;
		}
	}
	/**
	 * The Fill reference is shared, so a colour set on either background shows on both until one
	 * of them is given a new Fill through setFill.
	 */
	protected void clone(BackGround background) {
		background.fill = this.fill;
	}

	@Override
	public BackGround clone() {
		BackGround background = new BackGround();
		clone(background);
		return background;
	}

}
