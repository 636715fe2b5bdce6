/*
 * Read-only invoice data: type code, company name, dutyParagraph, email, address, phone, bank
 * account, bank name and amount. money is a boxed Double, so a missing amount reads null, while
 * invoiceType defaults to 0.
 */
package com.dalmevex.exam.entity;

/**
 * Description:发票信息
 */
public class InvoiceDetail {

    private int invoiceType;
    private String companyName;
    private String dutyParagraph;
    private String email;
    private String address;
    private String phone;
    private String bankAccount;
    private String bankName;
    private Double money;

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDutyParagraph() {
        return dutyParagraph;
    }

    public String getEmail() {
        return email;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public Double getMoney() {
        return money;
    }
}
