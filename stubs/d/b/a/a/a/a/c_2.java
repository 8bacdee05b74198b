// Stand-in for the Auth proxy API's options (d.b.a.a.a.a.c_2), used only by b_2 and f_2.
package d.b.a.a.a.a;

public final class c_2 {
}
