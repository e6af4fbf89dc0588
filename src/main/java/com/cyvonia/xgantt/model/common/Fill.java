/*
 * Describes how an area is filled: an enabled flag, a type string, a colour with transparency and
 * an optional gradient. Colour and transparency are kept in one private GanttColor that the
 * accessors read and write, so callers never get hold of that GanttColor itself. The gradient
 * starts null and is only present once set.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

public class Fill implements Serializable, Cloneable, ISyncSource {
	private static final long serialVersionUID = -9208737664404305203L;

	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);
	
	public static final String Type_Solid = "Solid";
	public static final String Type_Gradient = "Gradient";

	private boolean enabled = true;

	/**
	 * Stored as a plain string. setType does not check it against Type_Solid or Type_Gradient, and
	 * nothing here ties the gradient to the type.
	 */
	private String type = Type_Solid;

	private GanttColor color = new GanttColor();

	private Gradient gradient = null;

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns the ColorRGB object held by the GanttColor, not a copy.
	 */
	public ColorRGB getColor() {
		return color.getColor();
	}

	public void setColor(ColorRGB color) {
		this.color.setColor(color);
	}

	public int getTransparent() {
		return color.getTransparent();
	}

	public void setTransparent(int transparent) {
		this.color.setTransparent(transparent);
	}

	public Gradient getGradient() {
		return gradient;
	}

	public void setGradient(Gradient gradient) {
		this.gradient = gradient;
	}

	public void getProperty(String property, ISyncRequestor requestor) {
	}

	public String getSourceType() {
		return null;
	}

	public void getSyncData(ISyncRequestor requestor) {
	}

	public void reloadSyncData() {
	}

	public void resetSyncData() {
	}

	public void addPropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.addPropertyChangeListener(listener);
	}
	public void removePropertyChangeListener(PropertyChangeListener listener) {
		propertyChanges.removePropertyChangeListener(listener);
	}
	public void load(Element element) {
		if (element == null) {
			return;
		}
	}
	public void save(Element element) {
		if (element == null) {
			return;
		}
	}
	/**
	 * The gradient is shared, not copied; the copy gets its own GanttColor.
	 */
	protected void clone(Fill fill) {
		fill.enabled = this.enabled;
		fill.type = this.type;
		// GanttColor.clone copies the transparency but shares its ColorRGB. So setColor or
		// setTransparent on the copy leave the original alone, while the ColorRGB object itself is
		// common to both.
		fill.color = this.color.clone();
		fill.gradient = this.gradient;
	}

	@Override
	public Fill clone() {
		Fill fill = new Fill();
		clone(fill);
		return fill;
	}

}
