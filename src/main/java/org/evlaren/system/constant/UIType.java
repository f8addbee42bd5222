/*
 * Enumerates the kinds of UI node; each constant carries a Chinese display name and offers a code
 * view and an id view.
 */
package org.evlaren.system.constant;

/**
 * 定义UI节点的分类
 * <li>页面:控制当前页面的元素，可以包含其他所有分类</li>
 * <li>通用组件:是用来共享的，保证一处改动多处生效，所以不能包含网页，其他界面元素都可以包含</li>
 * <li>表单组件:拖拽时所用属性和方法比较单一，作为叶子节点</li>
 * <li>布局组件:是用来储存其他组件的，本身没有功能性，但子组件应该具有一定的规则性</li>
 * <li>自定义组件:用户自定义的组件</li>
 * 
 *
 */
public enum UIType {
	PAGEUI("页面"), MNTCOMPONENT("通用组件"), FORMCOMPONENT("表单组件"), LAYERCOMPONENT(
			"布局组件"), OTHERCOMPONENT("其他组件"), CUSTOMCOMPONENT("自定义组件");
	private String name;

	private UIType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The code is the constant's identifier, such as PAGEUI, not its display name.
	 */
	public String getCode() {
		return this.name();
	}

	/**
	 * The id is the declaration position, e.g. PAGEUI 0 and CUSTOMCOMPONENT 5, so reordering or
	 * inserting constants changes every later id.
	 */
	public int getId() {
		return this.ordinal();
	}
}
