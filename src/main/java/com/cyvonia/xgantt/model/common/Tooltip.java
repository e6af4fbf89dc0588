package com.cyvonia.xgantt.model.common;

import com.cyvonia.xgantt.style.TooltipStyle;

import java.io.Serializable;

import org.jdom.Element;

/**
 * 提示文本类
 */
public class Tooltip implements Serializable, Cloneable {
	private static final long serialVersionUID = -902821765926594953L;

	// 名称
	private String name = "";

	// 父节点
	private Tooltip parent = null;

	// 提示样式
	private TooltipStyle style = null;

	// 填充
	private Fill fill = null;

	// 字体
	private GanttFont font = null;

	// 提示
	private String hint = "";

	// constructor
	public Tooltip() {
		// The font stays null, so unlike Title and RowCell, a tooltip has no font of its own until
		// one is set.
		font = null;
	}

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
	public Tooltip getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(Tooltip parent) {
		// Only the reference is stored; the parent is not told of this child.
		this.parent = parent;
	}

	/**
	 * @return the style
	 */
	public TooltipStyle getStyle() {
		return style;
	}

	/**
	 * @param style
	 *            the style to set
	 */
	public void setStyle(TooltipStyle style) {
		this.style = style;
	}

	/**
	 * @return the fill
	 */
	public Fill getFill() {
		return fill;
	}

	/**
	 * @param fill
	 *            the fill to set
	 */
	public void setFill(Fill fill) {
		this.fill = fill;
	}

	/**
	 * @return the font
	 */
	public GanttFont getFont() {
		return font;
	}

	/**
	 * @param font
	 *            the font to set
	 */
	public void setFont(GanttFont font) {
		this.font = font;
	}

	/**
	 * @return the hint
	 */
	public String getHint() {
		return hint;
	}

	/**
	 * @param hint
	 *            the hint to set
	 */
	public void setHint(String hint) {
		this.hint = hint;
	}

	public void save(Element node) {
      if(node == null) {
        return;
      }
    }
    
	public void load(Element node) {
        if(node == null) {
          return;
        }
      }
      
	/**
	 * 实现对象克隆的辅助方法 .
	 * 
	 * @param target
	 *            目标对象
	 */
	protected void clone(Tooltip target) {
		// Copies by reference, so the clone hangs under the same parent and shares its style, fill
		// and font. This class has no listener support to copy.
		target.name = name;
		target.font = font;
		target.hint = hint;
		target.parent = parent;
		target.style = style;
		target.fill = fill;
	}

	/**
	 * Covariant return spares callers a cast; the copying is done by clone(Tooltip).
	 */
	public Tooltip clone() {
		// 根据设计原则，设计子类的clone()方法返回类型为本类，及返回值类型为子类。以保证子类调用时不需要转换父类类型。
		Tooltip target = new Tooltip();
		this.clone(target);
		return target;
	}
}
