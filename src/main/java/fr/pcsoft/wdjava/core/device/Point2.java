package fr.pcsoft.wdjava.core.device;

final class Point2 {
    public int  x;
    public int  y;

    /**    
    * Instance associée à la classe externe.
    */
   final PointContainer outer;

    Point2(PointContainer pOuter)
    {
        outer = pOuter;
    }
}
