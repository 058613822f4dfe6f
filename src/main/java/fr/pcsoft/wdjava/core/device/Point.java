package fr.pcsoft.wdjava.core.device;

final class Point {
    public int  x;
    public int  y;

    /**    
    * Instance associée à la classe externe.
    */
   final PointContainer outer;

    Point(PointContainer pOuter)
    {
        outer = pOuter;
    }
}
