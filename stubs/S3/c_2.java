// Stand-in for Firebase Remote Config's realtime update listener (minified name S3.c_2).
package S3;

public interface c_2 {
    void a(a_2 update);

    void b(h_2 error);
}
