/*
 * Defines a zooming world whose steps each draw a four-leaf crest with a libGDX ShapeRenderer. The
 * constructor sets the inherited layout fields and fills zoomSteps with one CrestStep per slot,
 * each built with the enclosing world and its slot number. CrestStep.draw derives a grid unit from
 * the world's element width and the caller's scale. It draws one leaf, mirrored in two passes, in
 * a frame spanned by two vectors, then turns that frame a quarter turn clockwise for the next
 * leaf. Config.simplifiedLines() chooses per pass between outlining the leaf with line segments
 * and filling it with quads; the six diamonds sit on the same grid centres in both.
 */
package net.ixtera.infinitezoom.worlds;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import net.ixtera.infinitezoom.Config;

/**
 * Supplies fixed layout numbers and CrestStep layers for a zooming world; every Crest is built
 * with identical values, since the constructor takes no arguments.
 */
public class Crest
	extends
		_World
{

	/**
	 * All fields assigned here belong to _World, and none of the values depends on any input.
	 */
	public Crest ()
	{
		// Width and height are equal at 8, so each element is square; draw sizes its grid from the
		// width alone, read back through getElement_w.
		element_w = 8;
		element_h = 8;
		visiblesteps = 7;
		stepscale = 3f;
		startscale = 2f;
		tunnelshift = 0.7f;
		angle = 0f;
		// The array is sized by the inherited length, which must already hold its final value when
		// this body runs; a length of 0 leaves the world with no steps at all.
		zoomSteps = new _Step[length];
		for (int i = 0; i < zoomSteps.length; i++)
		{
			// Each slot gets its own step, built with this world and its slot number, so the step
			// for slot i is found at zoomSteps[i].
			zoomSteps[i] = new CrestStep (this, i);
		}
		zpos = 0;
	}

	/**
	 * A non-static inner class, so each instance is tied to an enclosing Crest; draw reaches the
	 * world's size through the world reference handed to the constructor.
	 */
	public class CrestStep
		extends
			_Step
	{
		/**
		 * Passes the world and slot index straight to _Step and adds no state of its own.
		 */
		public CrestStep (_World world, int index)
		{
			super (world, index);
		}

		/**
		 * Draws the crest around the renderer's current origin. All geometry is in a local unit
		 * grid spanned by x and y, so scale sizes the whole crest uniformly.
		 */
		@Override
		public void draw (final ShapeRenderer sr, float scale, float alpha)
		{

			// Screen width of this step: the world's element width times the scale passed by the
			// caller, so every point of the crest grows linearly with scale.
			float step_w = world.getElement_w () * scale;
			// The four colours are fetched once per draw and shared by both passes of all four
			// leaves. colorA and colorD alternate on the bars; colorB marks the diamonds centred
			// on grid points (-6,6), (-4,12) and (-2,18), and colorC those on (-9,13), (-7,19) and
			// (-3,23).
			final Color colorA = c (2);
			final Color colorB = c (1);
			final Color colorC = c (4);
			final Color colorD = c (3);

			// Grid unit as a fraction of the step width. The farthest filled point, (-2,24), lies
			// about 24.1 units from the centre, which is about 0.8 of step_w. For example, if
			// getElement_w() returns 8 and scale is 1, step_w is 8, unit is about 0.267, and that
			// tip lands about 6.4 from the centre.
			float unit = step_w / 30f;

			// Four leaves, one per quarter turn; count also fixes the rotation step computed
			// below.
			int count = 4;
			// x and y form the leaf's frame, and grid point (u, v) maps to origin + dir*u*x + v*y.
			// For the first leaf x points right and y up, so v runs outward from the centre and u
			// runs across the leaf. Both vectors are changed in place by rotate at the end of each
			// leaf.
			Vector2 x = new Vector2 (unit, 0);
			Vector2 y = new Vector2 (0, unit);

			if (index % 2 == 1)
			{
			}

			// -360 / 4 = -90 degrees; a negative angle turns the frame clockwise. This local hides
			// any field named angle, including the one the Crest constructor sets.
			float angle = -360f / count;
			for (int i = 0; i < count; i++)
			{

				// each leaf is drawn twice, mirrored on both sides of its axis
				for (int xy = 0; xy < 2; xy++)
				{
					// A fresh origin for each pass is required: the diamond code below moves
					// origin onto diamond centres. Reusing it would start the next pass's bars at
					// the last diamond instead of at the centre.
					Vector2 origin = new Vector2 (0, 0);
					int parity = xy;

					// dir flips the u coordinate. Pass 0 (dir -1) puts grid point (u, v) at -u and
					// pass 1 at +u, which makes the passes mirror images across u = 0. In the
					// filled branch every u is 0 or negative, so pass 0 lands on the side x points
					// to and pass 1 on the opposite side.
					int dir = 1;
					if (xy == 0) dir = -1;

					// The line branch draws a handful of diagonal strokes plus eight-segment
					// outlines of the six diamonds. The else branch fills eleven bars and the same
					// six diamonds with quad.
					if (Config.simplifiedLines ())
					{
						// First colorD stroke runs along the diagonal u = -v from (-2.175, 2.175)
						// to (-5.5, 5.5), the same direction as the filled branch's first bar edge
						// from (0,0) to (-6,6).
						float u = 2.175f;
						sr.setColor (colorD);
						sr.line (
							origin.x + dir * x.x * -u + y.x * u,
							origin.y + dir * x.y * -u + y.y * u,
							origin.x + dir * x.x * -5.5f + y.x * 5.5f,
							origin.y + dir * x.y * -5.5f + y.y * 5.5f);

						// colorA stroke from (-5.5, 7.5) to (-10, 12): u falls by 4.5 while v
						// rises by 4.5, so it is parallel to the previous stroke, shifted 2 units
						// outward in v.
						u = 5.5f;
						float v = 7.5f;
						sr.setColor (colorA);
						sr.line (
							origin.x + dir * x.x * -u + y.x * v,
							origin.y + dir * x.y * -u + y.y * v,
							origin.x + dir * x.x * -10.f + y.x * 12f,
							origin.y + dir * x.y * -10.f + y.y * 12f);

						// These colorD strokes use positive u, so after mirroring they fall on the
						// side opposite the first strokes of the same pass. (2.5,6.5) to
						// (8.5,12.5) lies on u = v - 4; (3.5,11.5) to (0,8) lies on u = v - 8.
						sr.setColor (colorD);
						u = 2.5f;
						v = 6.5f;
						float u1 = 8.5f;
						float v1 = 12.5f;
						sr.line (
							origin.x + dir * x.x * u + y.x * v,
							origin.y + dir * x.y * u + y.y * v,
							origin.x + dir * x.x * u1 + y.x * v1,
							origin.y + dir * x.y * u1 + y.y * v1);

						u = 3.5f;
						v = 11.5f;
						u1 = 0;
						v1 = 8f;
						sr.line (
							origin.x + dir * x.x * u + y.x * v,
							origin.y + dir * x.y * u + y.y * v,
							origin.x + dir * x.x * u1 + y.x * v1,
							origin.y + dir * x.y * u1 + y.y * v1);

						// Each of the next five colorA strokes changes u and v by the same amount,
						// so all run along the u = v direction, perpendicular to the u = -v
						// strokes above. They step toward the axis, the last ending on u = 0 at
						// (0,22).
						sr.setColor (colorA);
						u = 6;
						v = 12;
						u1 = 7;
						v1 = 13;
						sr.line (
							origin.x + dir * x.x * u + y.x * v,
							origin.y + dir * x.y * u + y.y * v,
							origin.x + dir * x.x * u1 + y.x * v1,
							origin.y + dir * x.y * u1 + y.y * v1);

						u = 7;
						v = 17;
						u1 = 4;
						v1 = 14;
						sr.line (
							origin.x + dir * x.x * u + y.x * v,
							origin.y + dir * x.y * u + y.y * v,
							origin.x + dir * x.x * u1 + y.x * v1,
							origin.y + dir * x.y * u1 + y.y * v1);

						u = 5;
						v = 19;
						u1 = 4;
						v1 = 18;
						sr.line (
							origin.x +
								dir * x.x * u + y.x * v,
							origin.y + dir * x.y * u + y.y * v,
							origin.x + dir * x.x * u1 + y.x * v1,
							origin.y + dir * x.y * u1 + y.y * v1);

						u = 3;
						v = 21;
						u1 = 2;
						v1 = 20;
						sr.line (
							origin.x + dir * x.x * u + y.x * v,
							origin.y + dir * x.y * u + y.y * v,
							origin.x + dir * x.x * u1 + y.x * v1,
							origin.y + dir * x.y * u1 + y.y * v1);

						u = 1;
						v = 23;
						u1 = 0;
						v1 = 22;
						sr.line (
							origin.x + dir * x.x * u + y.x * v,
							origin.y + dir * x.y * u + y.y * v,
							origin.x + dir * x.x * u1 + y.x * v1,
							origin.y + dir * x.y * u1 + y.y * v1);

						// Two more u = v strokes ending on the axis: (6.5,18.5) to (0,12) and
						// (2.5,22.5) to (0,20).
						sr.setColor (colorD);
						u = 6.5f;
						v = 18.5f;
						u1 = 0f;
						v1 = 12f;
						sr.line (
							origin.x + dir * x.x * u + y.x * v,
							origin.y + dir * x.y * u + y.y * v,
							origin.x + dir * x.x * u1 + y.x * v1,
							origin.y + dir * x.y * u1 + y.y * v1);

						u = 2.5f;
						v = 22.5f;
						u1 = 0f;
						v1 = 20f;
						sr.line (
							origin.x + dir * x.x * u + y.x * v,
							origin.y + dir * x.y * u + y.y * v,
							origin.x + dir * x.x * u1 + y.x * v1,
							origin.y + dir * x.y * u1 + y.y * v1);

						sr.setColor (colorD);
						// A stroke on the axis itself, u = 0 from v = 22 down to v = 7. Because
						// dir multiplies a zero u, both passes draw it in the same place.
						u = 0f;
						v = 22f;
						u1 = 0f;
						v1 = 7f;
						sr.line (
							origin.x + dir * x.x * u + y.x * v,
							origin.y + dir * x.y * u + y.y * v,
							origin.x + dir * x.x * u1 + y.x * v1,
							origin.y + dir * x.y * u1 + y.y * v1);

						// origin is now set to each diamond centre in screen coordinates, and the
						// offsets below are grid steps from that centre. The eight colorB segments
						// trace exactly the outline of the shape the else branch fills with three
						// quads: the unit rhombus with its far corners at (-2,0) and (0,2).
						sr.setColor (colorB);
						// Grid point (-4,12), mapped through the same dir and frame; it is the
						// outer corner shared by the filled bars spanning v 6-8 and 8-10 on the
						// axis.
						origin.x = dir * x.x * -4f + y.x * 12f;
						origin.y = dir * x.y * -4f + y.y * 12f;
						sr.line (
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * -2f + y.x * 0f,
							origin.y + dir * x.y * -2f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * 0f,
							origin.y + dir * x.y * -1f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * -2f + y.x * 0f,
							origin.y + dir * x.y * -2f + y.y * 0f);

						// Second colorB centre, (-2,18), the corner shared by the bars spanning v
						// 14-16 and 16-18 on the axis.
						origin.x = dir * x.x * -2f + y.x * 18f;
						origin.y = dir * x.y * -2f + y.y * 18f;

						sr.line (
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f);

						sr.line (
							origin.x + dir * x.x * 1.f + y.x * 0f,
							origin.y + dir * x.y * 1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * -2f + y.x * 0f,
							origin.y + dir * x.y * -2f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * 0f,
							origin.y + dir * x.y * -1f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * -2f + y.x * 0f,
							origin.y + dir * x.y * -2f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f);

						sr.line (
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f);

						// Third colorB centre, (-6,6), the outer corner of the first bar, whose
						// other outer corner is (-5,7).
						origin.x = dir * x.x * -6f + y.x * 6f;
						origin.y = dir * x.y * -6f + y.y * 6f;

						sr.line (
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f);

						sr.line (
							origin.x + dir * x.x * 1.f + y.x * 0f,
							origin.y + dir * x.y * 1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * -2f + y.x * 0f,
							origin.y + dir * x.y * -2f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * 0f,
							origin.y + dir * x.y * -1f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * -2f + y.x * 0f,
							origin.y + dir * x.y * -2f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f);

						sr.line (
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f);

						// colorC outlines: the rhombus edges (-1,0)-(0,1) and (1,0)-(0,-1) plus
						// the outer edges of the two parallelograms reaching (0,-2) and (2,0),
						// again eight segments that match the filled colorC shape.
						sr.setColor (colorC);
						// (-9,13) is the outer corner shared by the bars spanning v 2-4 and 4-6 on
						// the axis.
						origin.x = dir * x.x * -9f + y.x * 13f;
						origin.y = dir * x.y * -9f + y.y * 13f;

						sr.line (
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f);
						sr.line (
							origin.x + dir * x.x * 1.f + y.x * 0f,
							origin.y + dir * x.y * 1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						sr.line (
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * -2f,
							origin.y + dir * x.y * 0f + y.y * -2f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * 0f + y.x * -2f,
							origin.y + dir * x.y * 0f + y.y * -2f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f);

						sr.line (
							origin.x + dir * x.x * 2f + y.x * 0f,
							origin.y + dir * x.y * 2f + y.y * 0f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 2f + y.x * 0f,
							origin.y + dir * x.y * 2f + y.y * 0f);

						// (-7,19) is the corner shared by the bars spanning v 10-12 and 12-14.
						origin.x = dir * x.x * -7f + y.x * 19f;
						origin.y = dir * x.y * -7f + y.y * 19f;

						sr.line (
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f);
						sr.line (
							origin.x + dir * x.x * 1.f + y.x * 0f,
							origin.y + dir * x.y * 1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						sr.line (
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * -2f,
							origin.y + dir * x.y * 0f + y.y * -2f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * 0f + y.x * -2f,
							origin.y + dir * x.y * 0f + y.y * -2f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f);

						sr.line (
							origin.x + dir * x.x * 2f + y.x * 0f,
							origin.y + dir * x.y * 2f + y.y * 0f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 2f + y.x * 0f,
							origin.y + dir * x.y * 2f + y.y * 0f);

						// (-3,23) is the corner shared by the last two bars, spanning v 18-20 and
						// 20-22.
						origin.x = dir * x.x * -3f + y.x * 23f;
						origin.y = dir * x.y * -3f + y.y * 23f;

						sr.line (
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f);

						sr.line (
							origin.x + dir * x.x * 1.f + y.x * 0f,
							origin.y + dir * x.y * 1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						sr.line (
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * -2f,
							origin.y + dir * x.y * 0f + y.y * -2f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);

						sr.line (
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * 0f + y.x * -2f,
							origin.y + dir * x.y * 0f + y.y * -2f);

						sr.line (
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f);

						sr.line (
							origin.x + dir * x.x * 2f + y.x * 0f,
							origin.y + dir * x.y * 2f + y.y * 0f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						sr.line (
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 2f + y.x * 0f,
							origin.y + dir * x.y * 2f + y.y * 0f);

					}
					else
					{

						// Colours swap every two bars. The first pass (parity 0) starts with
						// colorD and the second with colorA, so facing bars across the axis
						// differ.
						if (parity % 2 == 0)
							sr.setColor (colorD);
						else
							sr.setColor (colorA);
						// Each bar is a quad with two corners on the axis u = 0, two units apart
						// in v, and two outer corners one diagonal step apart. Both long sides run
						// in the (-1, 1) direction, so all bars are parallel and slant outward
						// from the axis. This first bar spans v 0-2 and reaches (-6,6) and (-5,7).
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 0f,
							origin.y + dir * x.y * 0f + y.y * 0f,
							origin.x + dir * x.x * -6f + y.x * 6f,
							origin.y + dir * x.y * -6f + y.y * 6f,
							origin.x + dir * x.x * -5f + y.x * 7f,
							origin.y + dir * x.y * -5f + y.y * 7f,
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f);

						// Shares its axis corner (0,2) with the previous bar, so the bars cover
						// the axis without gaps from v 0 to 22. This one reaches much further out,
						// to (-10,12) and (-9,13).
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f,
							origin.x + dir * x.x * -10f + y.x * 12f,
							origin.y + dir * x.y * -10f + y.y * 12f,
							origin.x + dir * x.x * -9f + y.x * 13f,
							origin.y + dir * x.y * -9f + y.y * 13f,
							origin.x + dir * x.x * 0f + y.x * 4f,
							origin.y + dir * x.y * 0f + y.y * 4f);

						if (parity % 2 == 0)
							sr.setColor (colorA);
						else
							sr.setColor (colorD);

						// Outer reaches by bar: v 0-2 to u -6, 2-4 to -10, 4-6 to -9, 6-8 to -5,
						// 8-10 to -4, 10-12 to -8, 12-14 to -7, 14-16 to -3, 16-18 to -2, 18-20 to
						// -4, 20-22 to -3. Wherever the colour changes, the two neighbouring bars
						// share one outer corner, and a diamond is later centred there.
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 4f,
							origin.y + dir * x.y * 0f + y.y * 4f,
							origin.x + dir * x.x * -9f + y.x * 13f,
							origin.y + dir * x.y * -9f + y.y * 13f,
							origin.x + dir * x.x * -8f + y.x * 14f,
							origin.y + dir * x.y * -8f + y.y * 14f,
							origin.x + dir * x.x * 0f + y.x * 6f,
							origin.y + dir * x.y * 0f + y.y * 6f);

						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 6f,
							origin.y + dir * x.y * 0f + y.y * 6f,
							origin.x + dir * x.x * -5f + y.x * 11f,
							origin.y + dir * x.y * -5f + y.y * 11f,
							origin.x + dir * x.x * -4f + y.x * 12f,
							origin.y + dir * x.y * -4f + y.y * 12f,
							origin.x + dir * x.x * 0f + y.x * 8f,
							origin.y + dir * x.y * 0f + y.y * 8f);

						if (parity % 2 == 0)
							sr.setColor (colorD);
						else
							sr.setColor (colorA);

						// This bar and the one before meet at (-4,12), the centre of a colorB
						// diamond.
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 8f,
							origin.y + dir * x.y * 0f + y.y * 8f,
							origin.x + dir * x.x * -4f + y.x * 12f,
							origin.y + dir * x.y * -4f + y.y * 12f,
							origin.x + dir * x.x * -3f + y.x * 13f,
							origin.y + dir * x.y * -3f + y.y * 13f,
							origin.x + dir * x.x * 0f + y.x * 10f,
							origin.y + dir * x.y * 0f + y.y * 10f);

						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 10f,
							origin.y + dir * x.y * 0f + y.y * 10f,
							origin.x + dir * x.x * -8f + y.x * 18f,
							origin.y + dir * x.y * -8f + y.y * 18f,
							origin.x + dir * x.x * -7f + y.x * 19f,
							origin.y + dir * x.y * -7f + y.y * 19f,
							origin.x + dir * x.x * 0f + y.x * 12f,
							origin.y + dir * x.y * 0f + y.y * 12f);

						if (parity % 2 == 0)
							sr.setColor (colorA);
						else
							sr.setColor (colorD);

						// Meets the previous bar at (-7,19), a colorC centre.
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 12f,
							origin.y + dir * x.y * 0f + y.y * 12f,
							origin.x + dir * x.x * -7f + y.x * 19f,
							origin.y + dir * x.y * -7f + y.y * 19f,
							origin.x + dir * x.x * -6f + y.x * 20f,
							origin.y + dir * x.y * -6f + y.y * 20f,
							origin.x + dir * x.x * 0f + y.x * 14f,
							origin.y + dir * x.y * 0f + y.y * 14f);

						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 14f,
							origin.y + dir * x.y * 0f + y.y * 14f,
							origin.x + dir * x.x * -3f + y.x * 17f,
							origin.y + dir * x.y * -3f + y.y * 17f,
							origin.x + dir * x.x * -2f + y.x * 18f,
							origin.y + dir * x.y * -2f + y.y * 18f,
							origin.x + dir * x.x * 0f + y.x * 16f,
							origin.y + dir * x.y * 0f + y.y * 16f);

						if (parity % 2 == 0)
							sr.setColor (colorD);
						else
							sr.setColor (colorA);

						// Meets the previous bar at (-2,18), a colorB centre.
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 16f,
							origin.y + dir * x.y * 0f + y.y * 16f,
							origin.x + dir * x.x * -2f + y.x * 18f,
							origin.y + dir * x.y * -2f + y.y * 18f,
							origin.x + dir * x.x * -1f + y.x * 19f,
							origin.y + dir * x.y * -1f + y.y * 19f,
							origin.x + dir * x.x * 0f + y.x * 18f,
							origin.y + dir * x.y * 0f + y.y * 18f);

						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 18f,
							origin.y + dir * x.y * 0f + y.y * 18f,
							origin.x + dir * x.x * -4f + y.x * 22f,
							origin.y + dir * x.y * -4f + y.y * 22f,
							origin.x + dir * x.x * -3f + y.x * 23f,
							origin.y + dir * x.y * -3f + y.y * 23f,
							origin.x + dir * x.x * 0f + y.x * 20f,
							origin.y + dir * x.y * 0f + y.y * 20f);

						if (parity % 2 == 0)
							sr.setColor (colorA);
						else
							sr.setColor (colorD);
						// The last bar, v 20-22, has no same-coloured partner. Its outer corner
						// (-2,24) is the farthest filled point of the leaf, and it meets the
						// previous bar at (-3,23).
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 20f,
							origin.y + dir * x.y * 0f + y.y * 20f,
							origin.x + dir * x.x * -3f + y.x * 23f,
							origin.y + dir * x.y * -3f + y.y * 23f,
							origin.x + dir * x.x * -2f + y.x * 24f,
							origin.y + dir * x.y * -2f + y.y * 24f,
							origin.x + dir * x.x * 0f + y.x * 22f,
							origin.y + dir * x.y * 0f + y.y * 22f);

						// The diamonds are drawn after all bars, so they are painted over the bar
						// corners they are centred on.
						sr.setColor (colorB);
						origin.x = dir * x.x * -4f + y.x * 12f;
						origin.y = dir * x.y * -4f + y.y * 12f;
						// Every colorB diamond is a unit rhombus around its centre plus two
						// parallelograms. These extend it toward (-2,0)/(-1,-1) on one side and
						// (0,2)/(1,1) on the other, stretching it along the u+v diagonal.
						quad (
							sr,
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);

						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * -2f + y.x * 0f,
							origin.y + dir * x.y * -2f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * 0f,
							origin.y + dir * x.y * -1f + y.y * 0f);

						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						// Same three quads centred on (-2,18); only origin changes, so all colorB
						// diamonds share one shape and size.
						origin.x = dir * x.x * -2f + y.x * 18f;
						origin.y = dir * x.y * -2f + y.y * 18f;
						quad (
							sr,
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * -2f + y.x * 0f,
							origin.y + dir * x.y * -2f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * 0f,
							origin.y + dir * x.y * -1f + y.y * 0f);
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						// Centred on (-6,6), the tip of the first bar.
						origin.x = dir * x.x * -6f + y.x * 6f;
						origin.y = dir * x.y * -6f + y.y * 6f;
						quad (
							sr,
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * -2f + y.x * 0f,
							origin.y + dir * x.y * -2f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * 0f,
							origin.y + dir * x.y * -1f + y.y * 0f);
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 0f + y.x * 2f,
							origin.y + dir * x.y * 0f + y.y * 2f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						// The colorC diamonds use the same rhombus but add parallelograms
						// toward (0,-2) and (2,0). This stretches them along the u-v diagonal
						// instead.
						sr.setColor (colorC);
						// Centred on (-9,13), where the bars for v 2-4 and 4-6 meet.
						origin.x = dir * x.x * -9f + y.x * 13f;
						origin.y = dir * x.y * -9f + y.y * 13f;
						quad (
							sr,
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						quad (
							sr,
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * 0f + y.x * -2f,
							origin.y + dir * x.y * 0f + y.y * -2f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 2f + y.x * 0f,
							origin.y + dir * x.y * 2f + y.y * 0f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						// Centred on (-7,19), where the bars for v 10-12 and 12-14 meet.
						origin.x = dir * x.x * -7f + y.x * 19f;
						origin.y = dir * x.y * -7f + y.y * 19f;
						quad (
							sr,
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						quad (
							sr,
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * 0f + y.x * -2f,
							origin.y + dir * x.y * 0f + y.y * -2f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 2f + y.x * 0f,
							origin.y + dir * x.y * 2f + y.y * 0f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);

						// Centred on (-3,23), where the last two bars meet.
						origin.x = dir * x.x * -3f + y.x * 23f;
						origin.y = dir * x.y * -3f + y.y * 23f;
						quad (
							sr,
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						quad (
							sr,
							origin.x + dir * x.x * -1.f + y.x * 0f,
							origin.y + dir * x.y * -1.f + y.y * 0f,
							origin.x + dir * x.x * -1f + y.x * -1f,
							origin.y + dir * x.y * -1f + y.y * -1f,
							origin.x + dir * x.x * 0f + y.x * -2f,
							origin.y + dir * x.y * 0f + y.y * -2f,
							origin.x + dir * x.x * 0f + y.x * -1f,
							origin.y + dir * x.y * 0f + y.y * -1f);
						quad (
							sr,
							origin.x + dir * x.x * 0f + y.x * 1f,
							origin.y + dir * x.y * 0f + y.y * 1f,
							origin.x + dir * x.x * 1f + y.x * 1f,
							origin.y + dir * x.y * 1f + y.y * 1f,
							origin.x + dir * x.x * 2f + y.x * 0f,
							origin.y + dir * x.y * 2f + y.y * 0f,
							origin.x + dir * x.x * 1f + y.x * 0f,
							origin.y + dir * x.y * 1f + y.y * 0f);
					}
				}

				// rotate takes degrees and changes x and y in place, so the next leaf maps through
				// a frame turned 90 degrees clockwise. For i = 1, x = (0, -unit) and y = (unit,
				// 0), so grid point (u, v) lands at (v*unit, -dir*u*unit) and that leaf points
				// right.
				x.rotate (angle);
				y.rotate (angle);

			}
		}
	}

}
