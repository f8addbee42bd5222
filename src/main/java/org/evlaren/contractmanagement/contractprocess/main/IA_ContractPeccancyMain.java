package org.evlaren.contractmanagement.contractprocess.main;

import com.fennorex.ris.core.main.IPVoucherWithAttachmentMain;

/**
 *1、IBfp[大写]MainMain中生成的是主档Main对象 需要对Main进行特殊业务定制，如果之前有时 需要特殊处理，则需要修改这里；<br>
 *如果没有特殊需要处理则无需修改
 *<p>
 *<br>2、配置MainClass的时候类命名规则：<br>
 *<br>       对于特殊定制情况：
 *<br>       类名为I+单据名+Main(如I+PurchaseSheet+Main)，接口；
 *<br>             +单据名+Main(如+PurchaseSheet+Main)，实现类。
 *<br>       对于一般情况：
 *<br>       类名为IBfp+单据名+Main(如IBfpPurchaseSheetMain)，接口；
 *<br>       BfpPurchaseSheetMain，实现类；<br>
 *<br>3、具体实现参考BfpGeneralCredenceMain和IBfpGeneralCredenceMain；
 *<br>
 *<br>JavaBuilder将对配置<Table>标签中有ControlColumn属性的表，将其可增删改的字表（即可将value（即为value类）里的成员变量的值为Collection类型
 *<br>并且value类里有对应的这个成员变量的get（成员变量类型）方法的对象）循环取出自动作出如下的修改：如下例：
 *如果在JavaBuilder的编辑器中修改了字表的名称，则需要按照如下做同样的修改！
 *<br>
 *
 *@bfp.view IA_ContractPeccancyMainList mainlist          /bfp/contractmanagement/contractprocess/mainlist/A_ContractPeccancyMainList
 *@bfp.view IA_ContractPeccancyMainInput maininput        /bfp/contractmanagement/contractprocess/maininput/A_ContractPeccancyMainInput
 *
 *@bfp.table ContractPeccancyFiles contractPeccancyFiles
 */
public interface IA_ContractPeccancyMain extends IPVoucherWithAttachmentMain{



}
