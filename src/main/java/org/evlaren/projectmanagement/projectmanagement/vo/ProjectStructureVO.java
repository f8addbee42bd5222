/*
 * Describes a node of a project structure tree, with a project department name, a leaf flag and a
 * string id.
 */
package org.evlaren.projectmanagement.projectmanagement.vo;

import com.fennorex.ris.core.vo.PGeneralBasicDataVO;

public class ProjectStructureVO extends PGeneralBasicDataVO {

    /**
     * 项目部
     */

    public static final String BUILDNAME = "buildName";

    /**
     * 项目部
     */
    private String buildName;

    /**
     * 如果是叶子节点就不用加子节点
     */

    public static final String LEAF = "leaf";

    /**
     * 如果是叶子节点就不用加子节点
     */
    private boolean leaf;

    public static final String STRUID = "struId";

    public String getBuildName() {
        return buildName;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    /**
     * Leaf is false by default, so a node counts as non-leaf until it is set.
     */
    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    /**
     * Set to null explicitly, which matches the default for an uninitialized field.
     */
    private String struId = null;

    public String getStruId() {
        return struId;
    }

    public void setStruId(String struId) {
        this.struId = struId;
    }

}
