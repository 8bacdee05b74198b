// Stand-in for the Auth proxy API (d.b.a.a.a.a.e.a), used only by b_2.
package d.b.a.a.a.a.e;

public interface a {
}
