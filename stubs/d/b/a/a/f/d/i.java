// Stand-in for the Auth proxy API's implementation (d.b.a.a.f.d.i), used only by b_2.
package d.b.a.a.f.d;

public final class i implements d.b.a.a.a.a.e.a {
}
