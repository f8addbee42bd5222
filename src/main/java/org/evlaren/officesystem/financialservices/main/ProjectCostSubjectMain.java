/*
 * Maintains project cost subjects as tree-structured basic data. A new node takes its structure id
 * from the activity context and, when the page model holds a selected project, that project as its
 * owner. freshProject rebuilds the input form, and changeProjects re-registers the edited value;
 * both report to the page through init data.
 */
package org.evlaren.officesystem.financialservices.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.ISimpleTreeVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.officesystem.financialservices.vo.ProjectCostSubjectVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.web.taglib.data.Node;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class ProjectCostSubjectMain extends TreeBasicDataMain implements IProjectCostSubjectMain
{
    /**
     * <ul>
     * <li>说明：构造器，通常是要调用父类构造方法。</li>
     * </ul>
     * @see TreeBasicDataMain#TreeBasicDataMain()
     */
    public ProjectCostSubjectMain()
    {
        super();
    }

    protected IBfpValueObject createNewValueObject() throws BfpException
    {
        ISimpleTreeVO simpleTreeVO=(ISimpleTreeVO)super.createNewValueObject();
        String struId=(String)getBfpActivityContext().get("structId");
        // A missing structure id becomes an empty string, so the tree node always receives a
        // non-null id.
        struId=struId==null?"":struId;
        List list=(List)getOgnlValueStack().findValue("model.project");
        if(simpleTreeVO!=null)simpleTreeVO.setStruId(struId);
        // Only the first entry of model.project is used. Its key becomes the project oid and its
        // value the name, in a ProjectVO built here rather than loaded.
        if(list!=null&&list.size()>0)
        {
            Node node=(Node)list.get(0);
            ProjectCostSubjectVO pvo=(ProjectCostSubjectVO)simpleTreeVO;
            ProjectVO project=new ProjectVO();
            project.setOid(node.getKey());
            project.setName(node.getValue());
            pvo.setProject(project);
        }
        return simpleTreeVO;
    }

    public String getExecActionResult(MAction action)
    {
        if (action.getCode().equals("freshProject"))
        {
            // freshProject renders the input page instead of the inherited result.
            return "mntInput";
        }
        else
        {
            return super.getExecActionResult(action);
        }
    }

    public void changeProjects()
    {
        setUiEvent(true);
        ProjectCostSubjectVO pvo=(ProjectCostSubjectVO)getValueObject();
        enrollOprValueObject(pvo);
        addInitData("oprValueObejct",pvo);
        // The page receives returnValue true along with the re-registered value object.
        addInitData("returnValue",true);
    }

    public void freshProject() throws BfpException{
        // 获取ui
        MUI mui = getCurrentEditMUI(this.getMClass());

        // 获取操作列表。
        addInitData("actionList", getCurrentMActionList(mui,null));

        // 装配ui
        addInitData("ui", mui);

        // 装配常量
        setConstantData(this.getMClass());

        // 装配属性。
        setPropertyMap(this.getMClass(), "oprValueObject");

        // - 初始化。
        initialData();
        // 设置连续新增。
        this.setContinueSave();
        // After the form data is rebuilt, the value object being edited is registered again, so
        // the refreshed form keeps its entered values.
        ProjectCostSubjectVO pvo=(ProjectCostSubjectVO)getValueObject();
        enrollOprValueObject(pvo);
        addInitData("oprValueObejct",pvo);
    }

}
