package org.evlaren.web.template.main;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.DataWithAttachmentMain;
import org.evlaren.web.main.IVoucherMain;
import org.evlaren.web.main.VoucherMain;
import org.evlaren.web.utils.AuditInfoUtils;

/**
 * 有附件的单据的Main类的默认实现。<br>
 */
public class VoucherWithAttachmentMain extends DataWithAttachmentMain implements IVoucherWithAttachmentMain {

    /**
     * 单据Main类
     */
    private IVoucherMain voucherMain = null;
    /**
     * The default VoucherMain is built on first read; a setVoucherMain call made before that point
     * means no default is ever created.
     */
    public IVoucherMain getVoucherMain() {
        if (this.voucherMain == null) {
            this.voucherMain = new VoucherMain();
        }
        return this.voucherMain;
    }
    public void setVoucherMain(IVoucherMain voucherMain) {
        this.voucherMain = voucherMain;
    }

    /**
     * 执行一个Action<br>
     * <br>
     * 特别的，VoucherWithAttachmentMain类实现了如下的Action：<br>
     * <table border="1">
     *  <tr><th>编码</th><th>名称</th><th>描述</th></tr>
     *  <tr><td>cancel</td><td>作废</td><td>将状态改为作废</td></tr>
     *  <tr><td>unCancel</td><td>反作废</td><td>将状态改为反作废</td></tr>
     *  <tr><td>close</td><td>关闭</td><td>将状态改为关闭</td></tr>
     *  <tr><td>unClose</td><td>反关闭</td><td>将状态改为反关闭</td></tr>
     * </table>
     * 
     * @param action 动作<br>
     */
    public void execAction(MAction action) throws BfpException {
        // Each branch requires the current value object to be an IVoucherVO. Unlike the tree
        // variant, nothing is refreshed here after the delegate call.
        if (action.getCode().equals("cancel")) {
            this.cancel((IVoucherVO) this.getCurrentValueObject());
        }
        else if (action.getCode().equals("unCancel")) {
            this.unCancel((IVoucherVO) this.getCurrentValueObject());
        }
        else if (action.getCode().equals("close")) {
            this.close((IVoucherVO) this.getCurrentValueObject());
        }
        else if (action.getCode().equals("unClose")) {
            this.unClose((IVoucherVO) this.getCurrentValueObject());
        }
        else {
            //父类实现
            super.execAction(action);
        }
    }

    /**
     * 返回指定Action执行后的返回值标识名<br>
     * <br>
     * 作废、反作废、关闭、反关闭动作的返回值标识名是mntSubmit，其余由父类决定。<br>
     * 
     * @param action 动作<br>
     * @return 指定Action执行后的返回值标识名<br>
     */
    public String getExecActionResult(MAction action) {
        // These four codes must match the ones routed in execAction; an unknown code gets the
        // superclass's result name.
        if (action.getCode().equals("cancel")) {
            return "mntSubmit";
        }
        else if (action.getCode().equals("unCancel")) {
            return "mntSubmit";
        }
        else if (action.getCode().equals("close")) {
            return "mntSubmit";
        }
        else if (action.getCode().equals("unClose")) {
            return "mntSubmit";
        }
        else {
            return super.getExecActionResult(action);
        }
    }

    /**
     * 单据号码是否自动(系统)生成<br>
     * <br>
     * 如果返回TRUE，则表示用户在新增的时候不能修改单据号码("voucherID")<br>
     * 
     * @return 是否自动生成<br>
     */
    public boolean isAutoGenVoucherID() {
        // Reading this goes through getVoucherMain, so it may create the default VoucherMain.
        return this.getVoucherMain().isAutoGenVoucherID();
    }

    /**
     * 关闭<br>
     * 
     * @param voucherVO 与单据对应的主Vo对象<br>
     */
    public void close(IVoucherVO voucherVO)
    throws BfpException {
        this.getVoucherMain().close(voucherVO);
    }

    /**
     * 反关闭<br>
     * 
     * @param voucherVO 与单据对应的主Vo对象<br>
     */
    public void unClose(IVoucherVO voucherVO)
    throws BfpException {
        this.getVoucherMain().unClose(voucherVO);
    }

    /**
     * 作废<br>
     * 
     * @param voucherVO 与单据对应的主Vo对象<br>
     */
    public void cancel(IVoucherVO voucherVO)
    throws BfpException {
        this.getVoucherMain().cancel(voucherVO);
    }

    /**
     * 反作废<br>
     * 
     * @param voucherVO 与单据对应的主Vo对象<br>
     */
    public void unCancel(IVoucherVO voucherVO)
    throws BfpException {
        this.getVoucherMain().unCancel(voucherVO);
    }

    /**
     * 单据号码自动生成时先登记单据号码组件的状态，然后由父类初始化数据<br>
     *
     * @param action 动作<br>
     */
    public void initData(MAction action)
    throws BfpException {
        // The voucherID component is enrolled with both flags true before super.initData runs, so
        // that the status is registered ahead of the inherited initialisation. When numbers are
        // entered by hand, nothing is enrolled.
        if (this.isAutoGenVoucherID()) {
            //组件状态设置
            this.enrollComponentStatus("model.oprValueObject.voucherID", true, true);
        }
        //父类处理
        super.initData(action);
    }

    @Override
    public String getAllAuditInfoHtml() throws BfpException {
        // Each audit-info method delegates to AuditInfoUtils with this object, leaving the
        // formatting as HTML, list or HTML table to that class.
        return AuditInfoUtils.getAllAuditInfoHtml(this);
    }

    @Override
    public List getAllAuditInfoList() throws BfpException {
        return AuditInfoUtils.getAllAuditInfoList(this);
    }

    @Override
    public String getAllAuditInfoHtmlTable() throws BfpException {
        return AuditInfoUtils.getAllAuditInfoHtmlTable(this);
    }

}
