/*
 * Adapts the generic varargs handler call: when exactly one IBfpValueObject argument is passed, it
 * goes to the typed abstract on; anything else yields null.
 */
package org.evlaren.messagecenter.engine.event;

import org.evlaren.core.vo.IBfpValueObject;

/**
 * 验证值对象。
 */
public abstract class VildHandler implements Handler {
	@Override
	public Object on(Event event, Object... args) {
		if (args != null && args.length == 1 && args[0] instanceof IBfpValueObject) {
			IBfpValueObject root = (IBfpValueObject) args[0];
			return on(event, root);
		}
		return null;
	}
	public abstract Object on(Event event, IBfpValueObject valueObject);
}
