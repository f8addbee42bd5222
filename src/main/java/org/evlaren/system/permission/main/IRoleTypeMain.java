/*
 * Interface that adds no members to the tree-basic-data contract it extends.
 */
package org.evlaren.system.permission.main;

import org.evlaren.web.template.main.ITreeBasicDataMain;

public interface IRoleTypeMain extends ITreeBasicDataMain {

}
