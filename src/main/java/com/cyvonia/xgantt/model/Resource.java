/*
 * Holds one resource's id, name, optional parent, string attributes and style as plain mutable
 * fields. Listeners are registered on a PropertySyncSupport built for this object, but the setters
 * shown store values without firing any change event. clone() does its copying through the
 * protected clone(Resource), so a subclass can reuse the same field copying.
 */
package com.cyvonia.xgantt.model;

import com.cyvonia.xgantt.style.ResourceStyle;
import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.jdom.Element;

public class Resource implements Serializable, Cloneable, ISyncSource {
	private static final long serialVersionUID = 2186957912317639205L;

	/**
	 * Bound to this instance when it is built. Each Resource, a clone included, gets its own
	 * support object, so listeners added to one are not carried over to a copy.
	 */
	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);

	private String id = "";

	private String name = "";

	/**
	 * null marks a resource with no parent.
	 */
	private Resource parent = null;

	private Map<String, String> customAttribute = new HashMap<String, String>();

	private ResourceStyle style = null;

	public void setId(String id) {
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Resource getParent() {
		return parent;
	}

	public void setParent(Resource parent) {
		this.parent = parent;
	}

	/**
	 * Returns the live map, not a copy. A caller's put or remove changes this resource directly,
	 * and after clone() it changes the copies too.
	 */
	public Map<String, String> getCustomAttribute() {
		return customAttribute;
	}

	/**
	 * Follows HashMap rules: a repeated key overwrites the earlier value, and null keys or values
	 * are accepted.
	 */
	public void addCustomAttribute(String key, String value) {
		customAttribute.put(key, value);
	}

	public ResourceStyle getStyle() {
		return style;
	}

	public void setStyle(ResourceStyle style) {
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
	 * Copies references only. The attribute map, style and parent end up shared between the two
	 * objects.
	 */
	protected void clone(Resource resource) {
		resource.id = this.id;
		resource.name = this.name;
		resource.parent = this.parent;
		resource.customAttribute = this.customAttribute;
		resource.style = this.style;
	}

	@Override
	public Resource clone() {
		Resource resource = new Resource();
		clone(resource);
		return resource;
	}

}
