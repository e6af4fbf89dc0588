/*
 * Holds how a row cell is drawn: an optional background fill, which starts as null, and a font.
 * Setters only store the given reference, and no change event is raised. Listener registration
 * goes to a PropertySyncSupport built for this cell, the sync-source callbacks have empty bodies,
 * and load and save leave the cell unchanged.
 */
package com.cyvonia.xgantt.model.common;

import com.cyvonia.xlib.ISyncRequestor;
import com.cyvonia.xlib.ISyncSource;
import com.cyvonia.xlib.utils.PropertySyncSupport;

import java.beans.PropertyChangeListener;
import java.io.Serializable;

import org.jdom.Element;

public class RowCell implements Serializable, Cloneable, ISyncSource {
	private static final long serialVersionUID = 8819017913439944350L;
	// 属性变化
	private PropertySyncSupport propertyChanges = new PropertySyncSupport(this);

	// 背景色
	private Fill fill = null;

	// 字体
	private GanttFont font = new GanttFont();
	
	// constructor
	public RowCell() {
		 // Every new cell starts with a font of size 18, and a clone keeps that font only until
		 // clone(RowCell) swaps in the source cell's font.
		 font.setSize(18);
	}

	public Fill getFill() {
		return fill;
	}

	public void setFill(Fill fill) {
		this.fill = fill;
	}

	public GanttFont getFont() {
		return font;
	}

	public void setFont(GanttFont font) {
		this.font = font;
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
	
	public void load(Element node) {
	    if(node == null) {
	      return;
	    }
	}
	
	  public void save(Element node) {
	    if(node == null) {
	      return;
	    }
	  }
	  
	  /**
		 * 实现对象克隆的辅助方法 .
		 * 
		 * @param target
		 *          目标对象
		 */
		protected void clone(RowCell target) {
			// Fields are copied by reference, so the clone shares the fill and font with this cell.
			// Changing the font through either one changes both.
			target.fill = fill;
			target.font = font;
		}

		/**
		 * Builds a fresh RowCell instead of calling Object.clone, so the copy gets its own
		 * PropertySyncSupport and no listeners registered on this cell carry over.
		 */
		public RowCell clone() {
			// 根据设计原则，设计子类的clone()方法返回类型为本类，及返回值类型为子类。以保证子类调用时不需要转换父类类型。
			RowCell target = new RowCell();
			this.clone(target);
			return target;
		}
}
