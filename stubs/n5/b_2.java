// Stand-in for a UPnP library's callback interface (obfuscated as n5.b_2): the callbacks the
// implementing class answers.
package n5;

public interface b_2 {
    void a();

    void c();

    void d();

    void e();

    void f(l5.p_2 service, long value);

    void g(l5.p_2 service, long value);

    int h();

    void i(l5.p_2 service);

    void j();

    void start();

    void stop();
}
