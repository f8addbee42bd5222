/*
 * Extends a table column title with merge data: child titles merged under it, and the numbers of
 * columns and rows its cell spans.
 */
package org.evlaren.report.base;

import java.util.List;

import org.evlaren.web.taglib.data.TableTitle;

/**
 * 视图的标题
 */
public class ReportQueryTitle extends TableTitle {
    private List<ReportQueryTitle> mergerColums = null; // 合并列

    /**
     * Both spans start at 1 for an unmerged cell. The setters store any value without checking it.
     */
    private int colSpan = 1;// 合并单元格 单元格占用的列数
    private int rowSpan = 1;// 合并单元格 单元格占用的行数

    public List<ReportQueryTitle> getMergerColums() {
        return mergerColums;
    }

    public void setMergerColums(List<ReportQueryTitle> mergerColums) {
        this.mergerColums = mergerColums;
    }

    public void setColSpan(int colSpan) {
        this.colSpan = colSpan;
    }

    public int getColSpan() {
        return colSpan;
    }

    public int getRowSpan() {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan) {
        this.rowSpan = rowSpan;
    }
}
