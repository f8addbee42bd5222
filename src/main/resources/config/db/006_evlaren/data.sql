-- 26: the expression engine: a property's default value, a query condition's macro and the console's
-- status line are computed by service getExpressionValue (ExpressionDomain.getValue(expression[, vo])).
-- MERGE, as the screens' service rows may name the same service.
MERGE INTO TMSERVICEENTRY (FOID, FCODE, FNAME, FMENTRYTYPECON, FCLASSNAME, FMETHODNAME) KEY (FOID) VALUES ('MSE_getExpressionValue', 'getExpressionValue', '计算表达式', 3, 'expressionDomain', 'getValue');
MERGE INTO TMBUSINESSSERVICE (FOID, FCODE, FNAME, FMSERVICETYPECON, FMACTIONTYPE, FMSERVICEENTRY) KEY (FOID) VALUES ('MBS_getExpressionValue', 'getExpressionValue', '计算表达式', 1, 'MAT_FIND', 'MSE_getExpressionValue');
