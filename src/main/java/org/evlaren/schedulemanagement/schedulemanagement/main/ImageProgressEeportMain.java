/*
 * Controls an image progress report voucher whose detail lines each hold one image and its text.
 * New vouchers get today's date and the current user's staff as reporter. When the page is shown
 * or modified, initPageDate folds the live lines into two header fields: a JSON map keyed by image
 * full name, and a key-value string. When the page posts back, parseModeal reads that JSON map to
 * decide which lines stay, which are marked status 3, and which new lines to create from upload
 * records. The two methods form a round trip over imgRemark.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.common.util.FileUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.KeyValue;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ImageProgressEeportLineVO;
import org.evlaren.schedulemanagement.schedulemanagement.vo.ImageProgressEeportVO;
import org.evlaren.web.utils.fileupload.BeanControler;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

/**
 * <p>
 * 图扎进展单模型的主控制器
 * </p>
 *
 */
public class ImageProgressEeportMain extends PHdVoucherMain implements IImageProgressEeportMain {

    /** 获取明细JSONTABLE代理 */
    public String getDetailProperty() {
        // Must match the collection name that parseModeal passes to addLine, so new image lines
        // join the same detail collection.
        return "imageProgressEeportLine";
    }


    public void execAction(MAction action) throws BfpException{
        super.execAction(action);
    }

    public String getExecActionResult(MAction action) {
        return super.getExecActionResult(action);
    }

    /**
     * 特殊化，设置默认值
     *
     * @return 新对象
     * @throws BfpException ex
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
        ImageProgressEeportVO vo = (ImageProgressEeportVO) super.createNewValueObject();
        // With no user the reporter is null instead of an exception being thrown.
        vo.setReportPerson(getUser() == null ? null : getUser().getStaff()); // 填报人
        // Formatting today as yyyy-MM-dd and parsing it back with java.sql.Date.valueOf drops the
        // time of day, leaving a pure date in the JVM's default time zone.
        vo.setReportDate(java.sql.Date.valueOf(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()))); // 填报日期
        return vo;
    }

    /**
     * 初始化主体虚拟数据
     *
     * @throws BfpException ex
     */
    public void create() throws BfpException {
        super.create();
    }

    /**
     * 初始化主体虚拟数据
     *
     * @throws BfpException ex
     */
    public void modify() throws BfpException {
        super.modify();
    }

    /**
     * 改变公司时请求的处理
     *
     * @throws BfpException ex
     */
    @Override
    public void changeCompany() throws BfpException {
        super.changeCompany();
    }

    /**
     * 改变工程时请求的处理
     *
     * @throws BfpException ex
     */
    @Override
    public void changeProject() throws BfpException {
        // Only the project survives a project change: it is read from the current object and
        // copied onto a freshly defaulted object, which replaces the one being edited.
        ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
        ImageProgressEeportVO vo = (ImageProgressEeportVO) createNewValueObject();
        if (project != null)
            BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});
        // The new object is sent as oprValueObject and registered. The edit UI, its default
        // actions, the constants and the property map are then resent, so the page redraws against
        // the reset object.
        addInitData("oprValueObject", vo);
        enrollOprValueObject(vo);
        MUI mui = getCurrentEditMUI(getMClass());
        addInitData("actionList", getCurrentMActionList(mui, null)); // 记忆默认动作
        addInitData("ui", mui);
        setConstantData(getMClass());
        setPropertyMap(getMClass(), "oprValueObject");
    }

    protected void afterModify(IBfpValueObject bfpValueObject) throws BfpException {
        super.afterModify(bfpValueObject);
        // Rebuilds imgRemark and imgContent from the lines after a modify, so the page receives
        // the current image map; showInformation does the same for viewing.
        initPageDate();
    }

    /**
     * 查看
     *
     * @throws BfpException ex
     */
    @Override
    public void showInformation() throws BfpException {
        super.showInformation();
        initPageDate();
    }

    /**
     * 手动加入的克隆对象,解析模式窗口数据，构建主数据
     */
    @Override
    protected void parseModeal() throws BfpException {
        super.parseModeal();
        ImageProgressEeportVO vo = (ImageProgressEeportVO) getValueObject();
        if (vo == null) return;
        // imgRemark maps image keys to text. If it is empty the map stays null, and every
        // remaining existing line is then marked status 3 below.
        Map<String, String> imgsMap = StringUtils.isEmpty(vo.getImgRemark()) ? null : (Map) Jacksons.instanceNormal().json2Map(vo.getImgRemark());
        // Kept and new lines are numbered from 1 in order, e.g. two kept lines get 1 and 2 and the
        // first new upload gets 3. Lines marked 3 keep their old index.
        int index = 1;        //下标
        if (vo.getImageProgressEeportLine() != null) {
            for (Iterator<ImageProgressEeportLineVO> it = vo.getImageProgressEeportLine().iterator(); it.hasNext(); ) {
                ImageProgressEeportLineVO line = it.next();
                // Lines with status 1 are removed through the iterator, which avoids a concurrent
                // modification error while the list is being walked.
                if (line.getOprStatus() == 1) {
                    it.remove();
                } else {
                    // A line stays only if its full name is still a key in the posted map; it then
                    // takes the posted text and status 2. Removing the key means a second line
                    // with the same full name falls to status 3, and only unmatched keys are left
                    // over.
                    if (imgsMap != null && imgsMap.containsKey(line.getImgFullName())) {
                        line.setImgContent(imgsMap.get(line.getImgFullName()));
                        line.setIndex(index++);
                        line.setOprStatus((short) 2);
                        imgsMap.remove(line.getImgFullName());
                    } else {
                        // Status 3 also keeps the line out of the map that initPageDate rebuilds.
                        line.setOprStatus((short) 3);
                    }
                }
            }
        }
        // Each leftover key is looked up as an upload id. Keys with no upload record are ignored
        // and create no line.
        if (imgsMap != null && imgsMap.size() > 0) {
            MClass detailMClass = getMClass("ImageProgressEeportLine");
            for (Iterator<Map.Entry<String, String>> it = imgsMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, String> entry = it.next();
                String md5 = entry.getKey();
                FileUploadStatus fileUploadStatus = BeanControler.instance().getUploadStatus(md5);
                if (fileUploadStatus != null) {
                    ImageProgressEeportLineVO line = (ImageProgressEeportLineVO) this.createNewDetailValueObject(detailMClass);
                    line.setImgContent(entry.getValue());

                    String path = fileUploadStatus.getPath();
                    // The stored full name is the upload's relative path, so on the next
                    // initPageDate this line is keyed by that path, not by the upload id.
                    path = FileUploadStatus.getRelativePath(path, null);

                    line.setImgFullName(path);
                    line.setImgName(fileUploadStatus.getName());
                    // The extension comes from the uploaded file name; the size comes from the
                    // upload record, converted to BigDecimal.
                    line.setImgExt(FileUtils.getExtension(line.getImgName()));
                    line.setImgSize(BigDecimal.valueOf(fileUploadStatus.getSize()));
                    line.setIndex(index++);
                    line.setParent(vo);
                    vo.addLine("imageProgressEeportLine", line);
                }
            }
        }
    }


    public void initPageDate() {
        ImageProgressEeportVO vo = (ImageProgressEeportVO) getValueObject();
        // With no object or no line list, the header fields are left with their previous values.
        if (vo == null || vo.getImageProgressEeportLine() == null) return;
        // LinkedHashMap keeps line order in the JSON. If two lines share a full name, the map
        // keeps the last text while the key-value list keeps both.
        Map<String, String> imgsMap = new LinkedHashMap<>();
        List<KeyValue> imgContnet = new ArrayList<>();
        for (Iterator<ImageProgressEeportLineVO> it = vo.getImageProgressEeportLine().iterator(); it.hasNext(); ) {
            ImageProgressEeportLineVO line = it.next();
            // Status 3 lines are skipped, so lines dropped by parseModeal no longer appear in
            // either header field.
            if (line.getOprStatus() != 3) {
                imgsMap.put(line.getImgFullName(), line.getImgContent());
                imgContnet.add(new KeyValue(line.getImgFullName(), line.getImgContent()));
            }
        }
        vo.setImgContent(StringUtils.kvListToString(imgContnet));
        vo.setImgRemark(Jacksons.instanceNormal().obj2Json(imgsMap));
    }
}
