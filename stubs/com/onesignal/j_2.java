// Stand-in for the push SDK's notification bundle interface: the calls NotificationBundle answers.
package com.onesignal;

public interface j_2 {
    void h(String notificationBody);

    void g(Long timestamp);

    Object e();

    Long c();

    String a();

    boolean d();

    Integer f();

    boolean b();
}
