-- Rows a first start needs (run once, after schema.sql, by stubs.h2.H2DatabaseInitializer).

-- object ids: ObjectIDServer reads/raises FOidHigh of series BFPID (ids are BFPID + 9 + 4 characters)
INSERT INTO TMOBJECTID (FSERIES, FOIDHIGH) VALUES ('BFPID', '000000001');

-- the company and its administrator (the oids the code's system identity uses: SystemServiceInvoker)
INSERT INTO TORGUNIT (FOID, FCODE, FNAME, FSTRUID, FTYPE, FLEAF, FVIRTUAL, FGROUP, FOUTCOMP, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)
VALUES ('_DefaultCompanyOId', '0001', '集团公司', '0001', 1, 1, 0, 1, 0, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP);
-- password "admin" (PasswordSecurityUtil.encrypt); change it after the first sign-in. FVALIDCODE holds the
-- init form UserDomain gives a new user (MD5 of oid + "-init"); the first sign-in replaces it.
INSERT INTO TUSER (FOID, FCODE, FNAME, FPASSWORD, FADMIN, FFORBID, FUPDATEPASSWORD, FLOCALE, FTYPE, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME, FVALIDCODE)
VALUES ('_DefaultUserOID001', 'admin', '系统管理员', '4k2Dkc99gymJYcjhoaL4', 1, 0, 0, 1, 0, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP, '8fbfeb6eca8c289fafd7450ed0c165a5');

-- metadata: project, package, classes used on the start path
INSERT INTO TMPROJECT (FOID, FCODE, FNAME, FSIMPLENAME, FGENERAL) VALUES ('MP_SYSTEM', 'system', '系统', 'system', 1);
INSERT INTO TMPACKAGE (FOID, FCODE, FNAME, FSTRUTID, FMPROJECT, FLEAF, FROOT, FVISIBLE, FORDER, FMMODELTYPECON)
VALUES ('MK_SYSTEM', 'system', '系统管理', '0001', 'MP_SYSTEM', 1, 1, 1, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON)
VALUES ('MC_USER', 'User', '用户', 'org.evlaren.system.user', 'TUSER', 'MK_SYSTEM', 1, 1, 1, 1, 0, 0, 0, 0, 1, 1);
INSERT INTO TMCLASS (FOID, FCODE, FNAME, FPACKAGENAME, FTABLENAME, FMPACKAGE, FPERSISTENT, FMASTER, FLEAF, FROOT, FTREE, FGLOBALPULL, FABSTRACTLY, FAUTOGENERATEVID, FMCLASSCATCON, FMSTRUCTURETYPECON)
VALUES ('MC_MENU', 'Menu', '菜单', 'org.evlaren.system.menu', 'TMMENU', 'MK_SYSTEM', 1, 1, 1, 1, 1, 1, 0, 0, 1, 2);

-- action types (MActionTypeCon: 1 find, 2 save, 3 delete, 4 update, 5 other)
INSERT INTO TMACTIONTYPE (FOID, FCODE, FNAME, FMACTIONTYPECON) VALUES ('MAT_FIND', 'find', '查询', 1);
INSERT INTO TMACTIONTYPE (FOID, FCODE, FNAME, FMACTIONTYPECON) VALUES ('MAT_SAVE', 'save', '保存', 2);
INSERT INTO TMACTIONTYPE (FOID, FCODE, FNAME, FMACTIONTYPECON) VALUES ('MAT_DELETE', 'delete', '删除', 3);
INSERT INTO TMACTIONTYPE (FOID, FCODE, FNAME, FMACTIONTYPECON) VALUES ('MAT_UPDATE', 'update', '修改', 4);
INSERT INTO TMACTIONTYPE (FOID, FCODE, FNAME, FMACTIONTYPECON) VALUES ('MAT_OTHER', 'other', '其他', 5);

-- data types (MPrimitiveTypeCon: 4 date, 5 date and time) of the properties mapped as dates: the parameter
-- interceptor turns a posted yyyy-MM-dd (a date-time in its property's format) into the property's value
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FENGLISHNAME, FMPRIMITIVETYPECON) VALUES ('MDT_date', 'date', '日期', 'Date', 4);
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FENGLISHNAME, FMPRIMITIVETYPECON) VALUES ('MDT_timestamp', 'timestamp', '时间', 'Date and time', 5);
-- the types of the other plain properties (1 integer, 2 string, 3 boolean, 7 decimal), which the parts' classes.sql give them
INSERT INTO TMDATATYPE (FOID, FCODE, FNAME, FMPRIMITIVETYPECON) VALUES
('MDT_Integer', 'Integer', '整数', 1),
('MDT_String', 'String', '字符串', 2),
('MDT_Boolean', 'Boolean', '布尔', 3),
('MDT_Decimal', 'Decimal', '小数', 7);

-- the console's and the start's own services: entry type 3 = bean FClassName, method FMethodName
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findByHQL', 'findByHQL', 'HQL查询', 3, 'bfpDao', 'findByHQL');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findByHQLPage', 'findByHQLPage', 'HQL分页查询', 3, 'bfpDao', 'findByHQLPage');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_getMenu', 'getMenu', '取菜单', 3, 'mActivityDomain', 'getMenu');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findAllMenu', 'findAllMenu', '取全部菜单', 3, 'menuDomain', 'findAllMenu');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_getActivityAllByCode', 'getActivityAllByCode', '取业务活动', 3, 'mActivityDomain', 'findAllByCode');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_getClassAllByCode', 'getClassAllByCode', '取业务类', 3, 'mClassDomain', 'findAllByCode');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_findADDomain', 'findADDomain', '取AD域', 3, 'userDomain', 'findADDomain');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_checkUnLockByTime', 'checkUnLockByTime', '清除编辑锁定', 3, 'roomDomain', 'checkUnLockByTime');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_checktextByTime', 'checktextByTime', '项目计划定时评分', 3, 'projectPlanScoreDomain', 'checktextByTime');
INSERT INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) VALUES ('MSE_removeLockRoomByLogin', 'removeLockRoomByLogin', '清除登录用户锁定的房间', 3, 'roomDomain', 'removeLockRoomByLogin');

INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findByHQL', 'findByHQL', 'HQL查询', 1, 'MAT_FIND', 'MSE_findByHQL');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findByHQLPage', 'findByHQLPage', 'HQL分页查询', 1, 'MAT_FIND', 'MSE_findByHQLPage');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_getMenu', 'getMenu', '取菜单', 1, 'MAT_FIND', 'MSE_getMenu');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findAllMenu', 'findAllMenu', '取全部菜单', 1, 'MAT_FIND', 'MSE_findAllMenu');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_getActivityAllByCode', 'getActivityAllByCode', '取业务活动', 1, 'MAT_FIND', 'MSE_getActivityAllByCode');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_getClassAllByCode', 'getClassAllByCode', '取业务类', 1, 'MAT_FIND', 'MSE_getClassAllByCode');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_findADDomain', 'findADDomain', '取AD域', 1, 'MAT_FIND', 'MSE_findADDomain');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_checkUnLockByTime', 'checkUnLockByTime', '清除编辑锁定', 1, 'MAT_OTHER', 'MSE_checkUnLockByTime');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_checktextByTime', 'checktextByTime', '项目计划定时评分', 1, 'MAT_OTHER', 'MSE_checktextByTime');
INSERT INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) VALUES ('MBS_removeLockRoomByLogin', 'removeLockRoomByLogin', '清除登录用户锁定的房间', 1, 'MAT_OTHER', 'MSE_removeLockRoomByLogin');

-- activity A_Room: LoginAction calls removeLockRoomByLogin on it after every sign-in
INSERT INTO TMACTIVITY (FOID, FCODE, FNAME, FMPACKAGE, FMFUNCTIONTYPECON, FINPROCESS, FAUTHORITY, FVISIBLE, FORDER, FUSEONLYQS)
VALUES ('MA_A_Room', 'A_Room', '房间', 'MK_SYSTEM', 1, 0, 0, 0, 1, 0);

-- menu: the root node
INSERT INTO TMMENU (FOID, FCODE, FNAME, FSTRUID, FLEAF, FVISIBLE, FORDER, FMENUTYPECON, FTARGET, FSHOWPICONLY, FAUTHORIABLE, FMODULECON, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)
VALUES ('MENU_ROOT', 'root', '系统菜单', '0001', 1, 1, 1, 0, 0, 0, 0, '99', 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP);

-- exception messages (BfpExceptionUtil): name and remark (the message shown) in Chinese, englishName in
-- English; "%" marks an argument, in the same places in all three
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX001', 'S-SYS-#BFP#-000002', '系统发生错误，请与系统管理员联系！', '系统发生错误，请与系统管理员联系！', 'System error, please contact the administrator.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX002', 'S-SYS-#BFP#-000003', '系统处理数据时发生错误！', '系统处理数据时发生错误！', 'System error while processing data.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX003', 'S-SYS-#BFP#-000004', '不支持的单据生成关系类型！', '不支持的单据生成关系类型！', 'Unsupported voucher generation relation type.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX004', 'S-SYS-#BFP#-000006', '业务服务%不存在！', '业务服务%不存在！', 'Business service % not found.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX005', 'S-SYS-#BFP#-000007', '业务活动%不存在！', '业务活动%不存在！', 'Activity % not found.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX006', 'S-SYS-#BFP#-000010', '数据已被其他用户修改或违反数据完整性约束！', '数据已被其他用户修改或违反数据完整性约束！', 'Data integrity violation.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX007', 'S-SYS-#BFP#-000012', '未找到业务处理类%！', '未找到业务处理类%！', 'Domain bean % not found.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX008', 'S-SYS-#BFP#-000013', '未找到业务方法%！', '未找到业务方法%！', 'Method % not found.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX009', 'S-SYS-DOMAIN-000002', '上级节点不存在！', '上级节点不存在！', 'The parent node does not exist.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX010', 'S-SYS-DOMAIN-000003', '上级节点不是生效状态，不能增加下级！', '上级节点不是生效状态，不能增加下级！', 'The parent node is not valid.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX011', 'S-BFP-#OID#-000001', '数据库异常', '数据库异常', 'Database error while generating an object id.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX012', 'B-SYS-#BFP#-000002', '该待办已处理，不能重复处理！', '该待办已处理，不能重复处理！', 'This task has been handled already.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX013', 'B-SYS-#BFP#-000006', '%的%不满足约束%！', '%的%不满足约束%！', '% % does not meet constraint %.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX014', 'B-SYS-#BFP#-000007', '%的%不能为空！', '%的%不能为空！', '% % must not be empty.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX015', 'B-SYS-#BFP#-000008', '%不满足约束%！', '%不满足约束%！', '% does not meet constraint %.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX016', 'B-SYS-#BFP#-000009', '%的约束%不是逻辑表达式！', '%的约束%不是逻辑表达式！', 'Constraint % of % is not a boolean expression.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX017', 'B-SYS-#BFP#-000010', '%不能为空！', '%不能为空！', '% must not be empty.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX018', 'B-SYS-#BFP#-000011', '单据状态不允许此操作！', '单据状态不允许此操作！', 'The voucher status does not allow this operation.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX019', 'B-SYS-#BFP#-000014', '数据已被引用，不能删除！', '数据已被引用，不能删除！', 'The data is in use and cannot be removed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX020', 'B-SYS-#BFP#-000015', '数据已有下级或明细，不能删除！', '数据已有下级或明细，不能删除！', 'The data has dependent rows and cannot be removed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX021', 'B-SYS-#BFP#-000021', '用户已被授权，不能删除！', '用户已被授权，不能删除！', 'The user has permissions and cannot be removed.');
-- the whole message is the argument; the blank after % keeps it (BfpExceptionUtil splits at % and a text that ends in % has no piece after it)
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX022', 'B-SYS-#BFP#-000099', '% ', '% ', '% ');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX023', 'B-SYS-#GEN#-000000', '没有可生成单据的源数据！', '没有可生成单据的源数据！', 'No source data to generate the voucher from.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX024', 'B-SYS-#GEN#-000001', '一对一生成只能选择一条源数据！', '一对一生成只能选择一条源数据！', 'One-to-one generation takes exactly one source row.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX025', 'B-SYS-#GEN#-000002', '没有单据生成关系！', '没有单据生成关系！', 'No voucher generation relation.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX026', 'B-SYS-#ORGUNIT#-000001', '根组织不能删除！', '根组织不能删除！', 'The root organisation cannot be removed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX027', 'B-SYS-#ROLE-000001', '管理员角色不能删除！', '管理员角色不能删除！', 'The administrator role cannot be removed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX028', 'B-SYS-#USER-000004', '密码不正确，请重新输入！', '密码不正确，请重新输入！', 'Wrong password.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX029', 'B-SYS-#USER-000006', '用户已被禁用，不能登录！', '用户已被禁用，不能登录！', 'The user is disabled.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX030', 'B-SYS-#USER-000007', '系统管理员不能删除！', '系统管理员不能删除！', 'The built-in administrator cannot be removed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX031', 'B-SYS-Permi-000001', '用户没有门户角色，不能进入门户！', '用户没有门户角色，不能进入门户！', 'The user has no portal role.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX032', 'B-SYS-SECUR-000001', '密码长度不能少于%位！', '密码长度不能少于%位！', 'The password must have at least % characters.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX033', 'B-SYS-SECUR-000002', '密码长度不能多于%位！', '密码长度不能多于%位！', 'The password must have at most % characters.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX034', 'B-SYS-SECUR-000003', '密码必须同时包含数字和字母！', '密码必须同时包含数字和字母！', 'The password must contain digits and letters.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX035', 'B-SYS-SECUR-000004', '密码已过期，请修改密码！', '密码已过期，请修改密码！', 'The password has expired.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX036', 'B-SYS-SECUR-000005', '密码更新日期不能晚于当前日期！', '密码更新日期不能晚于当前日期！', 'The password update date lies in the future.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX037', 'B-SYS-SECUR-000007', '密码必须包含数字、大写字母和小写字母！', '密码必须包含数字、大写字母和小写字母！', 'The password must contain digits, upper- and lower-case letters.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX038', 'B-SYS-SYTEM-000010', '日志设置不存在！', '日志设置不存在！', 'No log settings.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX039', 'B-BUD-#BUD#-000001', '预算数据检查未通过！', '预算数据检查未通过！', 'Budget check failed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX040', 'B-BUD-#BUD#-000002', '预算设置不存在！', '预算设置不存在！', 'No budget settings.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX041', 'B-BUD-#BUD#-000003', '预算金额超出控制额度！', '预算金额超出控制额度！', 'The amount exceeds the budget.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX042', 'B-BUD-#BUD#-000004', '预算期间不存在！', '预算期间不存在！', 'No budget period.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX043', 'B-BUD-#BUD#-000006', '预算科目不存在！', '预算科目不存在！', 'No budget subject.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX044', 'B-BUD-#BUD#-000007', '预算已生效，不能修改！', '预算已生效，不能修改！', 'The budget is in force and cannot be changed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX045', 'B-BUD-#BUD#-000008', '预算期间%与最新设置的期间%不一致！', '预算期间%与最新设置的期间%不一致！', 'Budget period % differs from the latest period %.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX046', 'B-BUD-#BUD#-000009', '预算数据不完整！', '预算数据不完整！', 'The budget data is incomplete.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX047', 'B-CON-#GRP#-000001', '集团数据不能修改！', '集团数据不能修改！', 'Group data cannot be changed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX048', 'B-CRT-#CRT#-000001', '合同金额检查未通过！', '合同金额检查未通过！', 'Contract amount check failed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX049', 'B-CRT-#CRT#-000002', '合同重复！', '合同重复！', 'Duplicate contract.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX050', 'B-CRT-#CRT#-000003', '金额超出合同金额！', '金额超出合同金额！', 'The amount exceeds the contract amount.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX051', 'B-CRT-#CRT#-000004', '合同调整尚未确认！', '合同调整尚未确认！', 'The contract adjustment is not confirmed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX052', 'B-CRT-#CRT#-000005', '合同状态不允许此操作！', '合同状态不允许此操作！', 'The contract status does not allow this operation.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX053', 'B-CRT-#CRT#-000007', '合同数据检查未通过！', '合同数据检查未通过！', 'Contract check failed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX054', 'B-DEV-#DEV#-000001', '开发数据检查未通过！', '开发数据检查未通过！', 'Development data check failed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX055', 'B-PRJ-#PRJ#-000004', '项目数据检查未通过！', '项目数据检查未通过！', 'Project check failed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX056', 'B-PRJ-#PRJ#-000010', '房间状态不允许此操作！', '房间状态不允许此操作！', 'The room status does not allow this operation.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX057', 'B-PRJ-#SAL#-000003', '销售金额检查未通过！', '销售金额检查未通过！', 'Sales amount check failed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX058', 'B-PRJ-#SAL#-000004', '已售房间不能删除！', '已售房间不能删除！', 'A sold room cannot be removed.');
INSERT INTO TBFPEXCEPTION (FOID, FCODE, FNAME, FREMARK, FENGLISHNAME) VALUES ('EX059', 'B-PRJ-#SAL#-000005', '已退房的数据不能删除！', '已退房的数据不能删除！', 'Returned sales data cannot be removed.');

-- log settings (LogConfigDomain reads this one row): sign-ins and sign-outs are logged
INSERT INTO TLOGCONFIG (FOID, FLOGINOUT, FBUSINESS, FSTATUS, FCOMPANYOID, FCREATETIME, FLASTUPDTIME)
VALUES ('BFPID0000000000001', 1, 0, 3, '_DefaultCompanyOId', CURRENT_TIMESTAMP, CURRENT_TIMESTAMP);
