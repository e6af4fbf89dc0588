package com.cyvonia.xgantt.style;

import java.io.Serializable;

import org.jdom.Element;

/**
 * 样式抽象类
 */
public abstract class BaseStyle implements Serializable, Cloneable {
	private static final long serialVersionUID = 1L;
	/**
	 * The name starts as an empty string rather than null.
	 */
	private String name = "";
	private BaseStyle parent = null;

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the parent
	 */
	public BaseStyle getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	protected void setParent(BaseStyle parent) {
		this.parent = parent;
	}

	/**
	 * Does nothing beyond the null check. PeriodStyle and TaskStyle call it before their own work.
	 */
	protected void save(Element element) {
		if (element == null) {
			return;
		}
	}

	protected void load(Element element) {
		if (element == null) {
			return;
		}
	}

	/**
	 * Fills a target the subclass has already created. The parent reference is copied, not cloned.
	 */
	protected void clone(BaseStyle style) {
		style.name = this.name;
		style.parent = this.parent;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public abstract BaseStyle clone();
}
